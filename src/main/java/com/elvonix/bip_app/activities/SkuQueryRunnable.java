/*
 * Runnable that asks the valuation activity to query products of type "inapp". It passes the given
 * SKU list, the list the billing manager's provider returns for "inapp", and null as the last
 * argument.
 */
package com.elvonix.bip_app.activities;

import com.elvonix.bip_app.imaging.BillingManager;

import java.util.List;

/**
 * Queries the in-app SKUs known to the billing manager.
 */
class SkuQueryRunnable implements Runnable {
    final ValuationActivity activity;
    final BillingManager billingManager;
    final List skus;
    SkuQueryRunnable(ValuationActivity activity, BillingManager billingManager, List skus) {
        this.activity = activity;
        this.billingManager = billingManager;
        this.skus = skus;
    }

    @Override
    public void run() {
        List<String> tokensToBeConsumed = billingManager.getSkuProvider().getSkus("inapp");
        String itemType = "inapp";
        activity.queryProducts(skus, tokensToBeConsumed, itemType, null);
    }
}
