package com.elvonix.bip_app.activities;

/**
 * Single-method callback that receives a visibility flag, true meaning visible.
 */
public interface VisibilityListener {

    void onVisibilityChanged(boolean visible);
}
