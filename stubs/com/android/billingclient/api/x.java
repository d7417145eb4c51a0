// Stands in for Play Billing's obfuscated SkuDetailsResponseListener (x): a(responseCode, details).
package com.android.billingclient.api;

import java.util.List;

public interface x {
    void a(int responseCode, List<u> skuDetailsList);
}
