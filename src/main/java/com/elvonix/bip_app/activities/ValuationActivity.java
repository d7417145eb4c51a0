/*
 * Support-us screen that sells valuation in-app products through a BillingHelper and reacts to
 * purchase results. onCreate binds the views, logs an analytics event, starts a mood query and
 * creates the BillingHelper with a ValuationBillingCallback. When billing setup finishes, the
 * callback calls reload, which shows the progress bar and queries subscription SKU details into a
 * new ItemListAdapter. onResume re-queries purchases, and the callback records bought products in
 * fields and preferences. flowState decides whether a purchase update opens the thanks dialog; the
 * thanks and cancel dialogs report back through four button handlers, which may send a feedback
 * email.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.imaging.BillingHelper;
import com.elvonix.bip_app.imaging.BillingManager;
import com.elvonix.bip_app.imaging.BillingView;
import com.elvonix.bip_app.imaging.PaymentProduct;
import com.elvonix.bip_app.adapters.ItemListAdapter;
import com.elvonix.bip_app.fragments.ValuationCancelDialogFragment;
import com.elvonix.bip_app.fragments.ValuationThanksDialogFragment;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class ValuationActivity extends AppCompatActivity
        implements BillingView, ValuationThanksDialogFragment.ThanksDialogListener, ValuationCancelDialogFragment.CancelDialogListener {

    public static final String TAG = ValuationActivity.class.getSimpleName();

    /**
     * Set through setPurchasePending and read through isPurchasePending. Every change redraws the
     * list.
     */
    private boolean hasPendingPurchase = false;

    /**
     * Set to true by onPurchasesUpdated and never reset while the activity lives. valuation1Bought
     * to valuation4Bought are read through the isValuationNBought overrides.
     */
    private boolean valuation1Bought = false;
    private boolean valuation2Bought = false;
    private boolean valuation3Bought = false;
    private boolean valuation4Bought = false;
    private boolean valuation5Bought = false;

    private boolean testPurchaseMade = false;

    private boolean initialized = true;

    // 1 while no dialog was opened since the last resume, 0 once the flow is ready for the thanks dialog
    private int flowState = 1;

    Toolbar mToolbar;
    RecyclerView mRecyclerView;
    ProgressBar mProgressBar;

    ItemListAdapter valuationAdapter;

    private BillingHelper billingHelper;

    final void showError() {
        if (isFinishing()) {
            Log.i(TAG, "No need to show an error - activity is finishing already");
            return;
        }
        getBillingHelper().getBillingClientResponseCode();
    }

    private BillingHelper.BillingCallback createBillingCallback() {
        return new ValuationBillingCallback();
    }

    /**
     * Hides the list behind the progress bar. refreshAfterConsumption later calls
     * setLoading(false) to show the list again.
     */
    private void startSkuQuery() {
        setLoading(true);

        querySkuDetails4();
    }

    private void querySkuDetails4() {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        Log.d(TAG, "querySkuDetails() got subscriptions and inApp SKU details lists for: " + (endTime - startTime) + "ms");
        // Skips building the adapter when the activity is already finishing.
        if (!isFinishing()) {
            // Create the adapter and its callback
            List<PaymentProduct> paymentlocalSkuList = new ArrayList<>();

            // Each reload replaces the previous adapter. The BillingManager serves as both the
            // adapter's callback and the source of the "subs" SKU ids.
            valuationAdapter = new ItemListAdapter();
            BillingManager skuFetcher = createSkuFetcher(valuationAdapter, this);
            valuationAdapter.setCallback(skuFetcher);
            // Query the subscription SKUs
            queryProducts(paymentlocalSkuList, skuFetcher.getSkuProvider().getSkus("subs"), "subs", new SkuQueryRunnable(this, skuFetcher, paymentlocalSkuList));
        }
    }

    /**
     * Protected factory method, so a subclass can supply a different BillingManager.
     */
    protected BillingManager createSkuFetcher(ItemListAdapter adapter, BillingView view) {
        return new BillingManager(adapter, view);
    }

    private void logUiThread() {
        Log.d(TAG, "Updating the UI. Thread: " + Thread.currentThread().getName());
    }

    @Override
    public boolean isValuation4Bought() {
        return valuation4Bought;
    }


    @Override
    public boolean isValuation3Bought() {
        return valuation3Bought;
    }

    void reload() {
        reloadIfViewReady();
    }

    /**
     * Queries only once views are bound, because setLoading uses mRecyclerView and mProgressBar.
     */
    public void reloadIfViewReady() {
        if (mRecyclerView != null) {
            startSkuQuery();
        }
    }

    public void notifyPurchasesChanged() {
        Log.d(TAG, "Looks like purchases list might have been updated - refreshing the UI");

        // The adapter is null until the first SKU query has created it.
        if (valuationAdapter != null) valuationAdapter.notifyDataSetChanged();
    }

    public void refreshAfterConsumption() {
        setLoading(false);
        logUiThread();

        // Notify the user about changes to the state of his/her purchases
        notifyPurchasesChanged();
    }

    /**
     * Asynchronously fetches the most recently answered, non-deleted mood: ordered by answer time
     * descending, taking a single result, which is passed to ValuationMoodListener.
     */
    public void queryMood(){
        Where<MMood> query = SQLite.select().from(MMood.class).where(MoodAdapter.answeredProperty.eq(true));
        query.and(MoodAdapter.deletedProperty.eq(false));
        query.orderBy(MoodAdapter.answeredTsProperty, false);

        AsyncQuery<MMood> qAsync = query.async();
        qAsync.querySingleResultCallback(new ValuationMoodListener(this));
        qAsync.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_valuation);

        ButterKnife.bind(this);

        // Event Logging.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("ValuationActivity", null);

        // Initialize Toolbar
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.support_us);

            // The mood query runs only when an action bar exists.
            queryMood();
        }

        // Create a helper for making payment system requests
        BillingHelper.BillingCallback callback = createBillingCallback();

        // Created last. Its setup callback goes through reloadIfViewReady, which does nothing
        // while mRecyclerView is still null.
        billingHelper = new BillingHelper(this, callback);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "Destroying helper.");

        if (billingHelper != null) {
            billingHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean isValuation1Bought() {
        return valuation1Bought;
    }

    @Override
    public boolean isValuation2Bought() {
        return valuation2Bought;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resetting to 1 means the purchase update triggered by the query below only lowers
        // flowState to 0, so purchases that already exist do not open the thanks dialog.
        flowState = 1;
        // Response code 0 is the billing OK code. Purchases are queried only when the client
        // reports it.
        if (billingHelper != null && billingHelper.getBillingClientResponseCode() == 0) {
            billingHelper.queryPurchases();
        }
    }

    @Override
    public boolean isPurchasePending() {
        return hasPendingPurchase;
    }

    @Override
    public BillingHelper getBillingHelper() {
        return billingHelper;
    }

    void setLoading(boolean isInProgress) {
        mRecyclerView.setVisibility(isInProgress ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(isInProgress ? View.VISIBLE : View.GONE);
    }

    final void queryProducts(final List<PaymentProduct> localSkuList,
                             List<String> itemsList, final String type,
                             final Runnable onSuccess) {
        BillingHelper helper = getBillingHelper();
        // Results go to ValuationSkuDetailsListener, which receives the product type, the list to
        // fill and the runnable to run on success.
        helper.querySkuDetailsAsync(type, itemsList,
                new ValuationSkuDetailsListener(this, type, localSkuList, onSuccess));
    }

    @Override
    public void setPurchasePending(boolean pending) {
        hasPendingPurchase = pending;
        // Requires valuationAdapter to have been created by a SKU query first.
        valuationAdapter.notifyDataSetChanged();
    }

    private void sendFeedbackEmail(String emailTitle, String text) {
        // Records in preferences that a feedback mail was started, before the chooser opens and
        // whether or not the user sends it.
        AppPreferences.markValuationFeedbackMail(getApplicationContext());

        // ACTION_SENDTO addresses the mail to the URI taken from resources. The subject and body
        // come from the caller.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(getString(R.string.feedback_email_address)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailTitle);
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Let the user choose the email client
        startActivity(Intent.createChooser(emailIntent, getString(R.string.feedback_email_chooser_title)));
    }

    /**
     * Right button of the thanks dialog: starts a feedback mail, then sets flowState to 0 so the
     * next purchase update may open the thanks dialog again.
     */
    @Override
    public void onRightButtonClicked2(DialogFragment dialog) {
        sendFeedbackEmail(getString(R.string.valuation_thanks_feedback), getString(R.string.valuation_thanks_mail_text));
        flowState = 0;
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onLeftButtonClicked2(DialogFragment dialog) {
        flowState = 0;
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onLeftButtonClicked(DialogFragment dialog) {
        flowState = 0;
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Right button of the cancel dialog: starts a cancel-feedback mail using its own subject and
     * text.
     */
    @Override
    public void onRightButtonClicked(DialogFragment dialog) {
        sendFeedbackEmail(getString(R.string.valuation_cancel_feedback), getString(R.string.valuation_cancel_mail_text));
        flowState = 0;
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Handles callbacks from the BillingHelper: setup, cancelled purchases, consumptions and purchase updates.
     */
    private class ValuationBillingCallback implements BillingHelper.BillingCallback {
        public ValuationBillingCallback() {
        }

        @Override
        public void onBillingClientSetupFinished() {
            // Setup completion is the point where SKU details are first loaded.
            reload();
        }

        @Override
        public void onPurchaseCancelled() {
            ValuationCancelDialogFragment dialog = new ValuationCancelDialogFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(dialog, "cancel_dialog");
            // commitAllowingStateLoss lets the dialog be added even after the state has been
            // saved.
            transaction.commitAllowingStateLoss();

            // Raises flowState, for example from 0 to 1. The next purchase update then only lowers
            // it back to 0 instead of opening the thanks dialog.
            flowState++;
        }

        @Override
        public void onConsumeFinished(String token, int result) {
            Log.d(TAG, "Consumption finished. Purchase token: " + token + ", result: " + result);

            // Result 0 only adds a log line. The UI refresh below runs whatever the result is.
            if (result == 0) {
                Log.d(TAG, "Consumption successful. Provisioning.");
            }

            // Refresh our UI after the purchase.
            refreshAfterConsumption();

            Log.d(TAG, "End consumption flow.");
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchasesList) {

            for (Purchase purchase : purchasesList) {
                // The product id is read with d() and matched against the known ids below.
                String sku = purchase.d();
                switch (sku) {
                    case "android.test.purchased":
                        // The test product only sets its flag. Here continue acts like break,
                        // because nothing follows the switch in the loop.
                        testPurchaseMade = true;
                        continue;
                    case "valuation_1":
                        valuation1Bought = true;
                        AppPreferences.markValuation1Purchased(getApplicationContext());
                        break;
                    case "valuation_2":
                        valuation2Bought = true;
                        AppPreferences.markValuation2Purchased(getApplicationContext());
                        break;
                    case "valuation_3":
                        valuation3Bought = true;
                        AppPreferences.markValuation3Purchased(getApplicationContext());
                        break;
                    case "valuation_4":
                        valuation4Bought = true;
                        AppPreferences.markValuation4Purchased(getApplicationContext());
                        break;
                    case "valuation_5":
                        valuation5Bought = true;
                        AppPreferences.markValuation5Purchased(getApplicationContext());
                        break;
                    // Unknown ids are logged and otherwise ignored.
                    default:
                        Log.e(TAG, "Unknown SKU");
                }
            }

            // With flowState 1, the update only lowers it to 0. With 0 and at least one purchase,
            // the thanks dialog opens and flowState becomes 1. Any other value is left unchanged.
            // Example: resume sets 1, the purchase query sets 0, a new purchase opens the dialog
            // and sets 1, and a dialog button sets 0 again.
            if (flowState == 1) {
                flowState = 0;
            }
            else if (purchasesList.size() > 0 && flowState == 0) {
                ValuationThanksDialogFragment dialog = new ValuationThanksDialogFragment();

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(dialog, "dialog");
                transaction.commitAllowingStateLoss();

                flowState++;
            }

            // Runs on every update: hides the progress bar and redraws the list.
            refreshAfterConsumption();
        }
    }
}
