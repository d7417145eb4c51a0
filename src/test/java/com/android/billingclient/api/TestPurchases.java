package com.android.billingclient.api;

import android.content.Context;

/** Test code only: the one way to make the billing stand-in report an in-app SKU as owned. */
public final class TestPurchases {

    public static void own(Context context, String sku) {
        BillingClient.owned(context, BillingClient.SkuType.INAPP).add(sku);
    }

    public static boolean noneOwned(Context context) {
        return BillingClient.owned(context, BillingClient.SkuType.INAPP).isEmpty();
    }
}
