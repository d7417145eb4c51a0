/*
 * Callback for a boolean outcome, with onCancel for when no result is given.
 */
package com.elvonix.bip_app.fragments;

public interface ResultCallback {
    void onResult(boolean value);

    void onCancel();
}
