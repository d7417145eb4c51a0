/*
 * Manages buddy pairings by switching one fragment container between a list, an add/edit form and
 * a pay preview, and gates the add form on an in-app purchase. Billing runs through BillingHelper:
 * once setup finishes, BillingListener starts a SKU-detail query, and a purchase update holding
 * the pairing SKU or the test SKU opens the add form, while anything else falls back to the list.
 * The save menu item is shown only with the add form, and saving or backing out of it clears the
 * back stack and returns to the list.
 */
package com.elvonix.bip_app.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import com.google.gson.Gson;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.fragments.BuddyAddFragment;
import com.elvonix.bip_app.fragments.BuddyListFragment;
import com.elvonix.bip_app.fragments.BuddyPayDialogFragment;
import com.elvonix.bip_app.fragments.BuddyPayPreviewFragment;
import com.elvonix.bip_app.imaging.BillingHelper;
import com.elvonix.bip_app.imaging.BuddyAddHost;
import com.elvonix.bip_app.imaging.PaymentProduct;
import com.elvonix.bip_app.model.MBuddyPairing;
import com.elvonix.bip_app.model.MBuddySharedData;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuddyPairingActivity extends AppCompatActivity implements
	BuddyAddHost,
	BuddyListFragment.PairingActionsListener,
	BuddyPayDialogFragment.PayConfirmListener {

	Toolbar mToolbar;

	private boolean hasPurchase = false;

	private BillingHelper billingManager;
	private Menu optionsMenu;

	final void showBillingError() {
		if (isFinishing()) {
			Log.i(TAG, "No need to show an error - activity is finishing already");
			return;
		}

		getBillingManager().getBillingClientResponseCode();
	}

	private BillingHelper.BillingCallback createBillingListener() {
		return new BillingListener();
	}

	/**
	 * Routes BillingHelper callbacks back into the activity: setup success starts the SKU query,
	 * setup failure and purchase updates choose which fragment to show.
	 */
	private class BillingListener implements BillingHelper.BillingCallback {

		@Override
		public void onBillingClientSetupFinished() {
			BuddyPairingActivity.this.onBillingReady();
		}

		@Override
		public void onSetupFailed() {
			showPurchasesUnavailable();
		}

		@Override
		public void onPurchasesUpdated(List<Purchase> inventory) {
			boolean gotSkuSpecificItem = false;

			// Each purchase's d() value is compared with two literal ids; a match stores that
			// purchase in purchaseDetails, so with several matches the last one wins.
			for (Purchase purchase : inventory) {
				String productId = purchase.d();
				switch (productId) {

					case "buddy_pairing_01":
						purchaseDetails = purchase;
						gotSkuSpecificItem = true;
						Log.i(TAG, "doctor pairing purchased");
						break;
					case "android.test.purchased":
						purchaseDetails = purchase;
						gotSkuSpecificItem = true;
						Log.i(TAG, "test purchased");
						break;
					default:
						Log.e(TAG, "Unknown SKU" + purchase.d());
				}
			}

			// An empty inventory or one with no matching id leaves the flag false and leads to the
			// list fragment.
			if (gotSkuSpecificItem) {
				hasPurchase = true;

				showAddFragment();
			} else {
				hasPurchase = false;
				showPurchasesUnavailable();
			}
		}

		@Override
		public void onConsumeFinished(String purchaseToken, int result) {
			Log.d(TAG, "Consumption finished. Purchase token: " + purchaseToken + ", result: " + result);

			// A result of 0 only adds a log line; no other state changes here.
			if (result == 0) {
				Log.d(TAG, "Consumption successful. Provisioning.");
			}

			Log.d(TAG, "End consumption flow.");
		}
	}

	private void beginQuery() {
		setProgressVisible(true);
		querySkuDetails2();
	}

	/**
	 * Named TAG on the back stack so onBackPressed can recognise the add form and return to the
	 * list.
	 */
	private void showAddFragment() {
		BuddyAddFragment addFragment = new BuddyAddFragment();

		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		t.replace(R.id.buddy_fragment_container, addFragment);
		t.addToBackStack(BuddyAddFragment.TAG);
		// commitAllowingStateLoss does not throw if this runs after the state was saved, but the
		// change may be lost on restore.
		t.commitAllowingStateLoss();

		// optionsMenu stays null until onCreateOptionsMenu has run, so the save item is toggled
		// only when the menu exists.
		if (optionsMenu != null) {
			optionsMenu.findItem(R.id.action_edit_save).setVisible(true);
		}
	}

	/**
	 * Not added to the back stack, so the list is the base screen that back finally leaves.
	 */
	private void showListFragment() {
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		t.replace(R.id.buddy_fragment_container, new BuddyListFragment());
		t.commitAllowingStateLoss();

		if (optionsMenu != null) {
			optionsMenu.findItem(R.id.action_edit_save).setVisible(false);
		}
	}

	private void showPayPreview() {
		Bundle bundle = new Bundle();

		// The preview gets the pairing product as JSON under SKU_DATA_KEY only when one has been
		// set; otherwise its arguments are empty.
		if (pairing != null){
			bundle.putString(BuddyPayDialogFragment.SKU_DATA_KEY, new Gson().toJson(pairing));
		}

		FragmentManager fragmentManager = getSupportFragmentManager();

		Fragment buddyPayFragment = new BuddyPayPreviewFragment();
		buddyPayFragment.setArguments(bundle);

		FragmentTransaction t = fragmentManager.beginTransaction();
		t.addToBackStack(BuddyPayPreviewFragment.TAG);
		t.replace(R.id.buddy_fragment_container, buddyPayFragment);
		t.commitAllowingStateLoss();

		if (optionsMenu != null) {
			optionsMenu.findItem(R.id.action_edit_save).setVisible(false);
		}
	}

	private void querySkuDetails2() {
		long start = System.currentTimeMillis();

		Log.d(TAG, "querySkuDetails() got subscriptions and inApp SKU details lists for: " + (System.currentTimeMillis() - start)
		+ "ms");

		// Returns early when the activity is finishing, so no billing query starts for a closing
		// screen.
		if (isFinishing()) {
			return;
		}

		// Queries details for the single in-app pairing SKU, with an empty product list and no
		// completion Runnable.
		List<String> skuList = new ArrayList();
		skuList.add("buddy_pairing_01");
		queryPurchases(new ArrayList(), skuList, "inapp", null);
	}

	public BillingHelper getBillingManager() {
		return billingManager;
	}

	@Override
	public void consumePurchase() {
		// Does nothing until onPurchasesUpdated has recorded a matching purchase.
		if (purchaseDetails != null) {
			billingManager.consumeAsync(purchaseDetails.b());
		}
	}

	private void logUiUpdate() {
		Log.d(TAG, "Updating the UI. Thread: " + Thread.currentThread().getName());
	}

	void popBackStack() {
		FragmentManager fragmentManager = getSupportFragmentManager();

		// popBackStack only schedules a pop, so the count stays the same during the loop and one
		// pop is queued per entry; for two entries two pops run later.
		for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
			fragmentManager.popBackStack();
		}
	}

	void onBillingReady() {
		startQuery();
	}

	public void startQuery() {
		beginQuery();
	}

	public void refreshPurchasesUi() {
		Log.d(TAG, "Looks like purchases list might have been updated - refreshing the UI");

		showListFragment();
	}

	/**
	 * Ends in the list fragment, so a failed setup or a missing purchase shows the existing
	 * pairings instead of the add form.
	 */
	public void showPurchasesUnavailable() {
		setProgressVisible(false);
		logUiUpdate();

		refreshPurchasesUi();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_buddy);
		ButterKnife.bind(this);
		loadMoods();

		setSupportActionBar(mToolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		} else {
			Log.e(TAG, "SupportActionBar is null!");
		}

		// The helper receives the listener that drives the SKU query once setup finishes.
		this.billingManager = new BillingHelper(this, createBillingListener());
		if (billingManager != null) {
			// Only when the helper reports response code 0 at this point are purchases queried
			// right away.
			if (billingManager.getBillingClientResponseCode() == 0) {
				billingManager.queryPurchases();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.edit_menu, menu);
		// The save item starts hidden; only the two add-form methods make it visible.
		menu.findItem(R.id.action_edit_save).setVisible(false);
		this.optionsMenu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// Releases the billing connection before the activity is torn down.
		if (billingManager != null) {
			billingManager.destroy();
		}
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ZetaMarker marker) {
		loadMoods();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_edit_save) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			List<Fragment> visibleFragments = fragmentManager.getFragments();

			Fragment currentFragment = null;
			// With no fragments there is nothing to save, so the item is reported unhandled.
			if (visibleFragments.size() == 0) {
				return false;
			} else {
				currentFragment = visibleFragments.get(0);
			}

			// Uses the first fragment the manager lists; if it is Saveable it is saved, a toast is
			// shown, the back stack is cleared and the list is shown again, otherwise the call
			// falls through to return false.
			if (currentFragment instanceof BuddyPairingActivity.Saveable) {
				((Saveable) currentFragment).save();
				Toast.makeText(this, R.string.edit_activity_toast_save, Toast.LENGTH_SHORT).show();
				popBackStack();
				showListFragment();
				return true;
			}
		} else if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registration lasts from onStart to onStop, so ZetaMarker events are received only while
		// the activity is started.
		EventBus.getDefault().register(this);
		loadMoods();
	}

	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onBackPressed() {
		if (optionsMenu != null) {
			optionsMenu.findItem(R.id.action_edit_save).setVisible(false);
		}

		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.getBackStackEntryCount() > 0) {
			// When the top entry is the add form, back clears the whole stack and shows the list
			// instead of the default behaviour.
			if (fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName().equals(BuddyAddFragment.TAG)) {
				popBackStack();
				showListFragment();
			} else {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onAddRequested() {
		showPayPreview();
	}

	@Override
	public void onPayConfirmed(Dialog dialog) {
		// The dialog is cancelled before the purchase flow for the pairing SKU opens.
		dialog.cancel();
		billingManager.initiatePurchaseFlow("buddy_pairing_01", "inapp");
	}

	@Override
	public void onRemovePairing(MBuddyPairing pairing) {
		// Opens the add form filled with the chosen pairing and its shared data.
		showAddFragmentWithPairing(pairing);
	}

	private void queryPurchases(List<PaymentProduct> purchaseList, List<String> skuList, String skuType, Runnable executeWhenFinished) {
		// Results go to BuddyPairingSkuQueryListener together with the activity, SKU type, product
		// list and optional Runnable.
		getBillingManager().querySkuDetailsAsync(skuType, skuList, new BuddyPairingSkuQueryListener(this, skuType, purchaseList, executeWhenFinished));
	}

	final void setProgressVisible(boolean visible) {
	}

	/**
	 * Product serialised to JSON for the pay preview; null means the preview receives no SKU data.
	 */
	PaymentProduct pairing = null;
	/**
	 * Last matching purchase from onPurchasesUpdated, used by consumePurchase.
	 */
	private Purchase purchaseDetails;

	/**
	 * Implemented by fragments whose contents the save menu item can persist.
	 */
	public interface Saveable {
		void save();
	}

	/**
	 * Same query as elsewhere: answered, not deleted moods, newest first, with the single result
	 * passed to BuddyPairingMoodListener.
	 */
	public void loadMoods() {
		Where builder = SQLite.select()
			.from(MMood.class)
			.where(MoodAdapter.answeredProperty.eq(true));

		builder.and(MoodAdapter.deletedProperty.eq(false));
		builder.orderBy(MoodAdapter.answeredTsProperty, false);

		AsyncQuery query = builder.async();

		BuddyPairingMoodListener listener = new BuddyPairingMoodListener(this);
		query.querySingleResultCallback(listener);

		query.execute();
	}

	private void showAddFragmentWithPairing(MBuddyPairing startPairing) {
		Fragment addFragment = new BuddyAddFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(BuddyPairingActivity.PAIRING_KEY, startPairing);
		// startPairing must be non-null, since its shared data is read here.
		bundle.putParcelable(BuddyPairingActivity.SHARED_DATA_KEY, startPairing.getSharedData());
		addFragment.setArguments(bundle);

		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		// Pushed under the add-form name so onBackPressed returns to the list from here too.
		t.addToBackStack(BuddyAddFragment.TAG);
		t.replace(R.id.buddy_fragment_container, addFragment);
		t.commitAllowingStateLoss();

		if (optionsMenu != null) {
			optionsMenu.findItem(R.id.action_edit_save).setVisible(true);
		}
	}

	public static final String TAG = BuddyPairingActivity.class.getSimpleName();

	/**
	 * Built from MBuddySharedData.TAG plus a suffix, keeping it apart from PAIRING_KEY.
	 */
	public static final String SHARED_DATA_KEY = MBuddySharedData.TAG +"_PARCELABLE_KEY";
	/**
	 * For example, with TAG equal to BuddyPairingActivity this is
	 * BuddyPairingActivity_PARCELABLE_KEY.
	 */
	public static final String PAIRING_KEY = TAG + "_PARCELABLE_KEY";
}
