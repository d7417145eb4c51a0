package com.elvonix.bip_app.activities;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Receives the details of the queried SKUs; responseCode 0 means success.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
