// Stands in for Play Billing's SkuDetails (the same details as the obfuscated u).
package com.android.billingclient.api;

public class SkuDetails extends u {
    SkuDetails(String sku, String type, long priceMicros, String currency) {
        super(sku, type, priceMicros, currency);
    }
}
