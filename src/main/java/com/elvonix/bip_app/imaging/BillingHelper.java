/*
 * Wraps a Play Billing client for one activity: the constructor builds the client with this object
 * as its purchase listener and starts connecting right away. When setup answers OK, the callback
 * hears that setup finished and then receives the owned in-app purchases from queryPurchases(); a
 * failed setup calls onSetupFailed instead. The purchases list is the shared state: a query
 * replaces it, purchase updates append to it and successful consumes remove from it, and the
 * callback always receives that same list instance. Purchase flows, SKU queries and consumes go
 * straight to the client without checking connectionState.
 */
package com.elvonix.bip_app.imaging;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.u;
import com.android.billingclient.api.x;
import com.elvonix.bip_app.activities.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects to the billing client on creation, then reports setup, the owned purchases, purchase
 * updates and consumptions to its callback. Only the billing client's answers count as purchases.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    private static final String TAG = BillingHelper.class.getSimpleName();

    // Connection states: 0 disconnected, 1 connecting, 2 connected
    private int connectionState = 0;
    // -1 until the setup has answered
    private int billingClientResponseCode = -1;

    private final Activity activity;
    private final BillingCallback callback;
    private final BillingClient billingClient;
    /**
     * Owned purchases as last reported, and the very list handed to onPurchasesUpdated, so a
     * callback that keeps it sees later changes.
     */
    private final List<Purchase> purchases = new ArrayList<>();

    public interface BillingCallback {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);

        default void onSetupFailed() {
        }

        default void onBillingError() {
        }

        default void onPurchaseCancelled() {
        }

        default void onPremiumRefreshed() {
        }
    }

    /**
     * Connecting starts before the constructor returns, so the callback given here should be ready
     * for setup events at once.
     */
    public BillingHelper(Activity activity, BillingCallback callback) {
        this.activity = activity;
        this.callback = callback;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        startConnection();
    }

    public void startConnection() {
        connectionState = 1;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                Log.d(TAG, "Setup finished. Response code: " + responseCode);
                // Stored before the branch, so getBillingClientResponseCode() also reports a
                // failed setup's code, not only OK.
                billingClientResponseCode = responseCode;
                if (responseCode == BillingClient.BillingResponse.OK) {
                    connectionState = 2;
                    callback.onBillingClientSetupFinished();
                    // Runs after the setup callback, so onBillingClientSetupFinished always comes
                    // before the first onPurchasesUpdated of a connection.
                    queryPurchases();
                } else {
                    connectionState = 0;
                    callback.onSetupFailed();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the state changes; nothing reconnects here, so a caller has to call
                // startConnection() again.
                connectionState = 0;
            }
        });
    }

    public int getConnectionState() {
        return connectionState;
    }

    public int getBillingClientResponseCode() {
        return billingClientResponseCode;
    }

    /**
     * Queries in-app purchases only; on a non-OK code the old list stays and no callback runs.
     */
    public void queryPurchases() {
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (result.getResponseCode() != BillingClient.BillingResponse.OK) {
            Log.w(TAG, "queryPurchases() got an error response code: " + result.getResponseCode());
            return;
        }
        // Clearing before refilling drops anything the client no longer reports, for example a
        // purchase consumed elsewhere.
        purchases.clear();
        purchases.addAll(result.getPurchasesList());
        callback.onPurchasesUpdated(purchases);
        // Follows every successful query, after the list and onPurchasesUpdated are done.
        callback.onPremiumRefreshed();
    }

    public void querySkuDetailsAsync(String itemType, List<String> skuList, x listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build();
        billingClient.querySkuDetailsAsync(params, listener);
    }

    /**
     * Adapts the app's listener to the client's listener type; the detail list is passed on
     * through an unchecked raw List cast.
     */
    public void querySkuDetailsAsync(String itemType, List<String> skuList, final SkuDetailsResponseListener listener) {
        querySkuDetailsAsync(itemType, skuList, new x() {
            @Override
            public void a(int responseCode, List<u> skuDetailsList) {
                listener.onSkuDetailsResponse(responseCode, (List) skuDetailsList);
            }
        });
    }

    /**
     * Only a failure to launch is reported here; the result of a launched flow arrives later
     * through onPurchasesUpdated.
     */
    public void initiatePurchaseFlow(String skuId, String billingType) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(skuId).setType(billingType).build();
        int responseCode = billingClient.launchBillingFlow(activity, params);
        if (responseCode != BillingClient.BillingResponse.OK) {
            Log.w(TAG, "Purchase flow for " + skuId + " not started. Response code: " + responseCode);
            callback.onBillingError();
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> updatedPurchases) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            if (updatedPurchases != null) {
                // Appended, not merged; the next queryPurchases() rebuilds the list from the
                // client.
                purchases.addAll(updatedPurchases);
            }
            // Runs even when updatedPurchases is null, then with the list unchanged.
            callback.onPurchasesUpdated(purchases);
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            Log.i(TAG, "onPurchasesUpdated() - user cancelled the purchase flow");
            callback.onPurchaseCancelled();
        } else {
            Log.w(TAG, "onPurchasesUpdated() got unknown response code: " + responseCode);
            callback.onBillingError();
        }
    }

    public void consumeAsync(String purchaseToken) {
        billingClient.consumeAsync(purchaseToken, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String token) {
                // A consumed purchase is no longer owned.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    // Walking backwards keeps the indices still to visit valid after a remove;
                    // every entry whose b() equals the consumed token is removed.
                    for (int i = purchases.size() - 1; i >= 0; i--) {
                        if (token.equals(purchases.get(i).b())) {
                            purchases.remove(i);
                        }
                    }
                }
                // Called for every response code, failures included, after any removal.
                callback.onConsumeFinished(token, responseCode);
            }
        });
    }

    /**
     * Ends the client's connection and marks the state disconnected; the purchase list is left as
     * it is.
     */
    public void destroy() {
        Log.d(TAG, "Destroying the billing client.");
        billingClient.endConnection();
        connectionState = 0;
    }
}
