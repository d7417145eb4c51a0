/*
 * Receives the outcome of a product query for BuddyPairingActivity. Each returned entry is wrapped
 * in a PaymentProduct tagged with skuType and appended to the caller's skus list. The first list
 * element then becomes the activity's pairing product and hides the progress indicator. onComplete
 * runs after every outcome.
 */
package com.elvonix.bip_app.activities;

import android.util.Log;

import com.android.billingclient.api.u;
import com.android.billingclient.api.x;
import com.elvonix.bip_app.imaging.PaymentProduct;

import java.util.List;

class BuddyPairingSkuQueryListener implements x {


    final String skuType;
    final List skus;
    final Runnable onComplete;
    final BuddyPairingActivity activity;

    @Override
    public void a(int responseCode,
                  List<u> skuDetailsList) {

        // 0 is the billing library's success code
        if (responseCode != 0) {
            // A failed query is only logged: no error is shown and the progress indicator stays as
            // it is.
            Log.w(BuddyPairingActivity.TAG, "Unsuccessful query for type: " + skuType + ". Error code: " + responseCode);
        } else if (skuDetailsList != null
                && skuDetailsList.size() > 0) {
            for (u skuDetails : skuDetailsList) {

                Log.i(BuddyPairingActivity.TAG, "Adding sku: " + skuDetails);
                skus.add(new PaymentProduct(skuDetails, 1, skuType));

            }
            // The list belongs to the caller and may hold entries from earlier calls, so the size
            // is checked on the whole list.
            if (skus.size() == 0) {
                activity.showBillingError();
            } else {
                // Index 0 of the shared list is used, which is not necessarily an entry from this
                // particular result.
                activity.pairing = (PaymentProduct) skus.get(0);
                activity.setProgressVisible(false);
            }

        }

        // This runs on success, on failure, and when the result was null or empty.
        if (null != onComplete) {
            onComplete.run();
        }
    }

    BuddyPairingSkuQueryListener(BuddyPairingActivity activity, String skuType, List skus, Runnable onComplete) {
        this.activity = activity;
        this.skuType = skuType;
        this.skus = skus;
        this.onComplete = onComplete;
    }
}
