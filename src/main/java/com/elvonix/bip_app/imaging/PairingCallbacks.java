package com.elvonix.bip_app.imaging;

/**
 * Host of the doctor payment screen, which holds the billing helper.
 */
public interface PairingCallbacks {
    BillingHelper getBillingHelper();
}
