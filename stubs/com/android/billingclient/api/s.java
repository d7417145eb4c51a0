// Stands in for Play Billing's obfuscated Purchase (s): d() is the SKU id.
package com.android.billingclient.api;

public class s {
    private final String sku;

    s(String sku) {
        this.sku = sku;
    }

    public String d() {
        return sku;
    }
}
