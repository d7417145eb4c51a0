// Stands in for Play Billing's BillingClient: every SKU costs 1.99 EUR; owned SKUs are held in memory per Application, out of reach of the app's code and files, empty unless test code puts one there; a purchase flow ends as cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class BillingClient {
    /** Owned SKUs by Application and SKU type; only test code in this package adds to them. */
    private static final Map<Context, Map<String, Set<String>>> OWNED = new WeakHashMap<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    static synchronized Set<String> owned(Context context, String type) {
        return OWNED.computeIfAbsent(context.getApplicationContext(), c -> new HashMap<>())
                .computeIfAbsent(type, t -> Collections.synchronizedSet(new HashSet<>()));
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // The client is marked ready at once and setup always reports OK. Nothing here ever calls
        // onBillingServiceDisconnected, whereas Play Billing calls it when the service connection
        // drops.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, x detailsListener) {
        List<u> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.type, 1990000L, "EUR"));
        }
        int code = ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED;
        main.post(() -> detailsListener.a(code, code == BillingResponse.OK ? details : null));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        if (owned(context, params.type).contains(params.sku)) {
            return BillingResponse.ITEM_ALREADY_OWNED;
        }
        main.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String type) {
        List<Purchase> purchases = new ArrayList<>();
        // Each owned SKU gives a purchase whose token is its type, a colon and the SKU.
        // consumeAsync splits that token back apart, while Play's purchase tokens are opaque.
        for (String sku : new ArrayList<>(owned(context, type))) {
            purchases.add(new Purchase(sku, type + ":" + sku));
        }
        return new Purchase.PurchasesResult(ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED, purchases);
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        int split = purchaseToken.indexOf(':');
        String type = split < 0 ? "" : purchaseToken.substring(0, split);
        int code = owned(context, type).remove(purchaseToken.substring(split + 1)) ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        main.post(() -> consumeListener.onConsumeResponse(code, purchaseToken));
    }

    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
