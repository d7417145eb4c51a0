/*
 * Runs the doctor-pairing screen, which swaps DoctorListFragment, DoctorPaymentInfoFragment and
 * DoctorAddFragment in one container and makes pairing depend on an in-app purchase. Unless
 * billing is disabled, BillingHelper reports setup and purchases back through PurchaseListener. A
 * matching purchase sets purchased and sends the pairing request; otherwise the doctor list is
 * shown. A code entered in DoctorCodeDialogFragment arrives in onDoctorConnected, which either
 * shows payment info (whose OK button starts the purchase) or sends the pairing to the REST API.
 * onPairingConfirmed saves the pairing, consumes the purchase and opens DoctorAddFragment. The
 * fields purchased, purchase, doctorPairing and menu carry this state between the asynchronous
 * callbacks.
 */
package com.elvonix.bip_app.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.fragments.DoctorAddFragment;
import com.elvonix.bip_app.fragments.DoctorCodeDialogFragment;
import com.elvonix.bip_app.fragments.DoctorListFragment;
import com.elvonix.bip_app.fragments.DoctorPaymentInfoFragment;
import com.elvonix.bip_app.imaging.BillingHelper;
import com.elvonix.bip_app.imaging.PairingCallbacks;
import com.elvonix.bip_app.imaging.PaymentProduct;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MDoctorPairing;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.util.FeatureUtils;
import com.elvonix.bip_app.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Manages pairing with a doctor, including the in-app purchase that is required for it.
 */
public class DoctorPairingActivity
        extends AppCompatActivity
        implements
        DoctorListFragment.DoctorListListener,
        DoctorCodeDialogFragment.Listener,
        DoctorPaymentInfoFragment.PaymentInfoListener,
        PairingCallbacks{

    public static final String TAG = "DoctorPairingActivity";
    /**
     * Bundle key under which showDoctorAddFragment passes the pairing to DoctorAddFragment.
     */
    public static final String PARCELABLE_KEY = TAG + "_PARCELABLE_KEY";

    Toolbar mToolbar;

    /**
     * Created once in onCreate and shown by sendPairingRequest while the pairing call is in
     * flight.
     */
    ProgressDialog progressDialog;
    PaymentProduct paymentProduct;

    private BillingHelper billingHelper;
    /**
     * Last purchase matched in PurchaseListener.onPurchasesUpdated; consumePurchase does nothing
     * while this is null.
     */
    private Purchase purchase;
    /**
     * Set to true once a matching purchase is found or when billing is disabled. A consumption
     * result of 0 sets it back to false, so the next pairing needs a new purchase.
     */
    private boolean purchased = false;
    /**
     * Pairing being worked on; while this is null, sendPairingRequest opens the code dialog
     * instead of calling the server.
     */
    private MDoctorPairing doctorPairing;
    /**
     * Kept from onCreateOptionsMenu so that fragment switches can show or hide the save item. It
     * is null until the menu exists, hence the null checks.
     */
    private Menu menu;

    /**
     * Implemented by fragments that the toolbar save action can save; see onOptionsItemSelected.
     */
    public static interface Savable{
        void save();
    }

    @Override
    public void onBackPressed() {
        // Save is turned on only by showDoctorAddFragment, so it is hidden again on any back
        // navigation.
        if (menu != null)
            menu.findItem(R.id.action_edit_save).setVisible(false);
        super.onBackPressed();
    }

    @Override
    public void onBtnOkClicked() {
        // Starts the purchase of the single product this screen sells, doctor_pairing_01 of type
        // inapp. querySkuDetails3 queries the same id and PurchaseListener matches it.
        billingHelper.initiatePurchaseFlow("doctor_pairing_01" ,"inapp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks up mToolbar in it.
        // setSupportActionBar below depends on that binding.
        setContentView(R.layout.activity_doctor);
        ButterKnife.bind(this);

        loadMood();

        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null){
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            Log.e(TAG, "SupportActionBar is null!");
        }

        progressDialog = Dialogs.createProgressDialog(this, getString(R.string.robo_wait_spinner_title));

        // With billing disabled no BillingHelper exists. The no-argument onPurchasesUpdated then
        // shows the doctor list directly, and onDoctorConnected treats the user as having
        // purchased.
        if (!FeatureUtils.isBillingDisabled()){
            billingHelper = new BillingHelper(this, createPurchaseListener());
            // Existing purchases are queried here only when the helper already reports response
            // code 0, the value that onConsumeFinished treats as success.
            if(billingHelper != null && billingHelper.getBillingClientResponseCode() == 0){
                billingHelper.queryPurchases();
            }
        }else {
            onPurchasesUpdated();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        // Save starts hidden; showDoctorAddFragment turns it on.
        menu.findItem(R.id.action_edit_save).setVisible(false);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // billingHelper is null when billing is disabled.
        if (billingHelper != null)
            billingHelper.destroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZetaMarker marker){
        loadMood();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit_save){
            // Only the first fragment the manager lists is considered. An empty list, or a first
            // fragment that is not Savable, ends in return false without saving.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments.size() == 0)
                return false;
            Fragment fragment = fragments.get(0);
            if (fragment instanceof Savable) {
                Savable savable = (Savable)fragment;
                savable.save();
                Toast.makeText(this, R.string.edit_activity_toast_save, Toast.LENGTH_SHORT).show();
                // After saving, this backs out of the add screen, which also hides the save item.
                onBackPressed();
                return true;
            }
        } else if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; the loadMood call on start covers
        // ZetaMarker events missed while stopped.
        EventBus.getDefault().register(this);
        loadMood();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asynchronously loads one row, the most recently answered mood that is not deleted (answered
     * timestamp descending), and hands it to MoodToolbarCallback.
     */
    public void loadMood() {
        Where qb = SQLite.select().from(MMood.class).where(new SQLOperator[]{MoodAdapter.answeredProperty.eq(Boolean.TRUE)});
        qb.and(MoodAdapter.deletedProperty.eq(false));
        qb.orderBy(MoodAdapter.answeredTsProperty, false);
        AsyncQuery aq = qb.async();
        aq.querySingleResultCallback(new MoodToolbarCallback(this));
        aq.execute();
    }

    /**
     * Stores and persists the confirmed pairing, then consumes the purchase (a successful
     * consumption resets purchased in onConsumeFinished) and opens DoctorAddFragment with the
     * pairing.
     */
    final void onPairingConfirmed(MDoctorPairing doctorPairing){
        this.doctorPairing = doctorPairing;
        DatabaseUtils.save(this.doctorPairing);
        consumePurchase();
        this.showDoctorAddFragment(this.doctorPairing);
    }

    @Override
    public void onDoctorConnected(MDoctorPairing doctorPairing, Dialog dialog){
        this.doctorPairing = doctorPairing;
        if (this.paymentProduct == null)
            dialog.cancel();
        // Billing disabled counts as purchased. Without a purchase the payment info screen is
        // shown; with one, the pairing goes straight to the server. The code dialog is cancelled
        // on every path.
        if (FeatureUtils.isBillingDisabled())
            purchased = true;
        if (!purchased){
            this.showPaymentInfo(doctorPairing, paymentProduct);
        }else {
            sendPairingRequest();
        }
        dialog.cancel();
    }

    private void sendPairingRequest(){
        // A null pairing takes precedence and reopens the code dialog even when offline; being
        // offline with a pairing only shows a toast.
        if (this.doctorPairing == null || !NetworkUtils.isOnline(this)) {
            if (this.doctorPairing == null)
                this.showCodeDialog();
            else
                Toast.makeText(this, R.string.doctor_connect_to_inet, Toast.LENGTH_SHORT).show();
            return;
        }
        Call<MDoctorPairing> call = new RestServiceFactory(this).getApiV1Service().pairDoctorPairing(this.doctorPairing);
        // The progress dialog is shown before enqueueing, and PairingCheckCallback gets this
        // activity to handle the response.
        progressDialog.show();
        call.enqueue(new PairingCheckCallback(this));
    }

    private void showCodeDialog(){
        DoctorCodeDialogFragment dialogFragment = new DoctorCodeDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "cancel_dialog");
    }

    private void showDoctorAddFragment(MDoctorPairing doctorPairing){
        Fragment fragment = new DoctorAddFragment();

        Bundle args = new Bundle();
        args.putParcelable(PARCELABLE_KEY, doctorPairing);
        fragment.setArguments(args);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Pops the current back stack entry first, such as the payment info screen pushed by
        // showPaymentInfo, so back from the add screen does not return to it.
        fragmentManager.popBackStack();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.addToBackStack(null);
        ft.replace(R.id.doctor_fragment_container, fragment);
        // Uses commitAllowingStateLoss because this runs from network and billing callbacks that
        // can arrive after the state is saved, when commit would throw.
        ft.commitAllowingStateLoss();
        if (menu != null) menu.findItem(R.id.action_edit_save).setVisible(true);
    }

    private void showPaymentInfo(MDoctorPairing doctorPairing, PaymentProduct paymentInfo){
        DoctorPaymentInfoFragment dialogFragment = DoctorPaymentInfoFragment.newInstance(doctorPairing, paymentInfo);

        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        // The tagged back stack entry lets back return to the previous fragment;
        // showDoctorAddFragment pops it.
        ft.addToBackStack(DoctorPaymentInfoFragment.TAG);
        ft.replace(R.id.doctor_fragment_container, dialogFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onAddPairingRequested() {
        this.showCodeDialog();
    }

    @Override
    public void onRevokeRequested(MDoctorPairing doctorPairing) {
        this.showDoctorAddFragment(doctorPairing);
    }

    @Override
    public void onCodeDialogCancelled(Dialog dialog) {
        dialog.cancel();
    }

    /**
     * Fills paymentProducts through SkuQueryCallback from BillingHelper's asynchronous SKU details
     * query. This needs billingHelper, and it is reached only from billing setup.
     */
    private void queryProducts(List<PaymentProduct> paymentProducts, List<String> skuList, String itemType, Runnable queryFinishedRunnable) {
        SkuQueryCallback callback = new SkuQueryCallback(this, itemType, paymentProducts, queryFinishedRunnable);
        getBillingHelper().querySkuDetailsAsync(itemType, skuList, callback);
    }

    final void dismissSafely(){
        // Returns early while finishing, so nothing is reported for a closing screen.
        if (this.isFinishing()) {
            Log.i(TAG, "No need to show an error - activity is finishing already");
            return;
        }
        getBillingHelper().getBillingClientResponseCode();
    }

    /**
     * Reached from billing setup through onBillingReady, startPurchaseFlow and refreshPurchases.
     * Queries details for the single inapp id into a fresh result list.
     */
    private void querySkuDetails3() {
        long timeStartMs = System.currentTimeMillis();
        Log.d(TAG, "querySkuDetails() got subscriptions and inApp SKU details lists for: " + (System.currentTimeMillis() - timeStartMs) + "ms");
        if (this.isFinishing()) {
            return;
        }

        final List<PaymentProduct> purchases = new ArrayList<>();
        final List<String> nonConsumableItems = new ArrayList<>();
        nonConsumableItems.add("doctor_pairing_01");
        final Runnable queryNonConsumableRunnable = null;
        queryProducts(purchases, nonConsumableItems, "inapp", queryNonConsumableRunnable);
    }

    private BillingHelper.BillingCallback createPurchaseListener(){
        return new PurchaseListener();
    }

    /**
     * Receives BillingHelper callbacks. Setup completion starts the SKU query, and purchase
     * updates decide between sending the pairing and showing the list.
     */
    private class PurchaseListener implements BillingHelper.BillingCallback{

        @Override
        public void onBillingClientSetupFinished() {
            onBillingReady();
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            boolean purchaseFound = false;
            // If several purchases match, the last one becomes purchase. Example: an empty list
            // leaves purchaseFound false, so the list is shown. A purchase whose d() value is
            // doctor_pairing_01, with no pairing chosen yet, goes through sendPairingRequest to
            // the code dialog.
            for (Purchase purchase : purchases) {
                switch (purchase.d()){
                    case "doctor_pairing_01":
                        DoctorPairingActivity.this.purchase = purchase;
                        Log.i(TAG, "doctor pairing purchased");
                        purchaseFound = true;
                        break;
                    case "android.test.purchased":
                        DoctorPairingActivity.this.purchase = purchase;
                        Log.i(TAG, "test purchased");
                        purchaseFound = true;
                        break;
                    default:
                        Log.e(TAG, "Unknown SKU" +purchase.d());
                        break;
                }
            }
            if (purchaseFound) {
                DoctorPairingActivity.this.purchased = true;
                DoctorPairingActivity.this.sendPairingRequest();
            } else {
                DoctorPairingActivity.this.purchased = false;
                DoctorPairingActivity.this.onNoPurchasesFound();
            }
        }

        @Override
        public void onBillingError() {

        }

        @Override
        public void onConsumeFinished(String token, int result) {

            Log.d(TAG, "Consumption finished. Purchase token: " + token + ", result: " + result);

            // Any result other than 0 leaves purchased true.
            if (result == 0) {
                Log.d(TAG, "Consumption successful. Provisioning.");
                DoctorPairingActivity.this.purchased = false;
            }

            Log.d(TAG, "End consumption flow.");
        }
    }

    void onBillingReady(){
        startPurchaseFlow();
    }

    public void startPurchaseFlow() {
        refreshPurchases();
    }

    public void onPurchasesUpdated(){
        // Update the UI
        Log.d(TAG, "Looks like purchases list might have been updated - refreshing the UI");
        // Shows the doctor list, the starting screen of the container.
        showDoctorList();
    }

    public void onNoPurchasesFound(){
        setLoadingVisible(false);

        onPurchasesUpdated();
    }

    final void setLoadingVisible(boolean visible){
        // No loading indicator is shown.
    }

    private void refreshPurchases() {
        setLoadingVisible(true);
        querySkuDetails3();
    }

    private void showDoctorList(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The list is not put on the back stack, and the save item is hidden because the list has
        // nothing to save.
        ft.replace(R.id.doctor_fragment_container, new DoctorListFragment());
        ft.commitAllowingStateLoss();
        if (menu != null) menu.findItem(R.id.action_edit_save).setVisible(false);
    }

    public BillingHelper getBillingHelper() {
        return billingHelper;
    }

    /**
     * Asks BillingHelper to consume the recorded purchase by its b() value; does nothing if no
     * purchase was recorded.
     */
    public void consumePurchase(){
        if (purchase != null)
            this.getBillingHelper().consumeAsync(this.purchase.b());
    }
}
