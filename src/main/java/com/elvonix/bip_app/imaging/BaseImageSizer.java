package com.elvonix.bip_app.imaging;

/**
 * Base of the row helpers that size and tint icons for a BillingView.
 */
abstract class BaseImageSizer {

    protected final BillingView billingView;

    BaseImageSizer(BillingView billingView) {
        this.billingView = billingView;
    }
}
