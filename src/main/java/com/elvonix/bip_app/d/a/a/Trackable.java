package com.elvonix.bip_app.d.a.a;

/**
 * Declares nothing; ReminderSettings implements it as a type tag only.
 */
public interface Trackable {
}
