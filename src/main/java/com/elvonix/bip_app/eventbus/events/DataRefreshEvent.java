package com.elvonix.bip_app.eventbus.events;

/**
 * Asks screens showing sleep data to load it again. Carries no state.
 */
public class DataRefreshEvent {
}
