// Stands in for Play Billing's Purchase: an owned SKU (d()) and its purchase token (b()).
package com.android.billingclient.api;

import java.util.List;

/**
 * Holds a SKU and token, not the library's purchase JSON and signature, so toString prints
 * neither.
 */
public class Purchase extends s {
    private final String token;

    Purchase(String sku, String token) {
        super(sku);
        this.token = token;
    }

    public String b() {
        return token;
    }

    public String toString() {
        return "Purchase{" + d() + ", " + token + "}";
    }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchases;

        PurchasesResult(int responseCode, List<Purchase> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
