/*
 * Callback contract for doctor pairings that passes on a received event with its class, or a
 * selected pairing.
 */
package com.elvonix.bip_app.adapters;

import com.elvonix.bip_app.model.MDoctorPairing;

public interface DoctorPairingListener {
    void onEventReceived(Object eventObject, Class type);
    void onPairingSelected(MDoctorPairing mDoctorPairing);
}
