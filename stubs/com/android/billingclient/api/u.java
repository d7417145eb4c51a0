// Stands in for Play Billing's obfuscated SkuDetails (u): a SKU with its price.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.Currency;

public class u {
    private final String sku, type, currency;
    private final long priceMicros;

    u(String sku, String type, long priceMicros, String currency) {
        this.sku = sku;
        this.type = type;
        this.priceMicros = priceMicros;
        this.currency = currency;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    /**
     * Title and description both give the SKU id here, where Play Billing gives the product's own
     * texts.
     */
    public String getTitle() {
        return sku;
    }

    public String getDescription() {
        return sku;
    }

    public long getPriceAmountMicros() {
        return priceMicros;
    }

    public String getPriceCurrencyCode() {
        return currency;
    }

    public String getPrice() {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currency));
        return format.format(priceMicros / 1e6);
    }

    public String toString() {
        return "SkuDetails{" + sku + ", " + type + ", " + getPrice() + "}";
    }
}
