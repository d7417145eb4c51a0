/*
 * Callback reporting a state change and whether a payment succeeded.
 */
package com.elvonix.bip_app.activities;

public interface ValuationStateListener {

    void onStateChanged(boolean isSuccessfulPayment);
}
