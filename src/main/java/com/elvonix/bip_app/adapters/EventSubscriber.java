/*
 * Callback contract that reports when an event is registered or unregistered, together with its
 * class.
 */
package com.elvonix.bip_app.adapters;

public interface EventSubscriber {
    void onEventRegistered(Object event, Class clazz);
    void onEventUnregistered(Object event, Class clazz);
}
