package com.elvonix.bip_app.imaging;

/**
 * List of product rows, read by position.
 */
public interface ProductAdapter {
    PaymentProduct getItem(int position);
}
