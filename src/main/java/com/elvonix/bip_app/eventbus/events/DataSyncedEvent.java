package com.elvonix.bip_app.eventbus.events;

/**
 * Tells screens showing sleep data that it was synced. Carries no state.
 */
public class DataSyncedEvent {
}
