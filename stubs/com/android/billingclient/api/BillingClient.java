// Stands in for Play Billing's BillingClient: SKUs get the price stored for them (default 1.99 EUR); owned SKUs are read from the "play_billing" preferences, which only tests fill; a purchase flow ends as cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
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

    private SharedPreferences store() {
        return context.getSharedPreferences("play_billing", Context.MODE_PRIVATE);
    }

    private Set<String> owned(String type) {
        return new HashSet<>(store().getStringSet(type, Collections.<String>emptySet()));
    }

    public void startConnection(BillingClientStateListener stateListener) {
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
            details.add(new SkuDetails(sku, params.type, store().getLong("price_" + sku, 1990000L), "EUR"));
        }
        int code = ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED;
        main.post(() -> detailsListener.a(code, code == BillingResponse.OK ? details : null));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        if (owned(params.type).contains(params.sku)) {
            return BillingResponse.ITEM_ALREADY_OWNED;
        }
        main.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String type) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : owned(type)) {
            purchases.add(new Purchase(sku, type + ":" + sku));
        }
        return new Purchase.PurchasesResult(ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED, purchases);
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        int split = purchaseToken.indexOf(':');
        String type = split < 0 ? "" : purchaseToken.substring(0, split);
        Set<String> owned = owned(type);
        int code = owned.remove(purchaseToken.substring(split + 1)) ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        if (code == BillingResponse.OK) {
            store().edit().putStringSet(type, owned).apply();
        }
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
