/*
 * Callback contract with three hooks for an event, each given together with its class.
 */
package com.elvonix.bip_app.adapters;

public interface EventBusHandler {
    void onEventProduced(Object event, Class clazz);
    void onEventPosted(Object event, Class clazz);
    void onEventRemoved(Object event, Class clazz);
}
