package com.elvonix.bip_app.adapters;

/**
 * Notified when a view becomes fully visible or fully hidden.
 */
public interface VisibilityCallback {
    /**
     * Triggered when view ist fully visible
     */
    void onShow();

    /**
     * Triggered when view isn't visible at all
     */
    void onHide();
}
