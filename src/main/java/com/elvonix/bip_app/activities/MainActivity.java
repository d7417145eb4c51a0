/*
 * Hosts the app's main screen. It combines a navigation drawer, a collapsing app bar whose colour,
 * image and title follow the latest answered mood, and a content area that swaps dashboard, detail
 * and diary fragments. Drawer items and dashboard sections either replace the fragment in
 * R.id.content_main, usually onto the back stack, or start other activities. Two static AsyncTasks
 * hold the activity weakly: one queries the newest answered, undeleted mood and paints the header,
 * and the other exports the database and then shares it or shows a toast. A BillingHelper callback
 * rebuilds the purchase flags from each purchase list and toggles the premium icon, while onStart
 * and onStop pair EventBus registration so that ZetaMarker events repaint the header.
 */
package com.elvonix.bip_app.activities;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.core.view.LayoutInflaterCompat;

import butterknife.ButterKnife;

import com.mikepenz.iconics.context.IconicsLayoutInflater2;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.imaging.BillingHelper;
import com.elvonix.bip_app.imaging.BillingView;
import com.elvonix.bip_app.fragments.DashboardFragment;
import com.elvonix.bip_app.fragments.DetailActivityFragment;
import com.elvonix.bip_app.fragments.DetailMoodFragment;
import com.elvonix.bip_app.fragments.DetailSleepFragment;
import com.elvonix.bip_app.fragments.DetailSocialActivityFragment;
import com.elvonix.bip_app.fragments.DetailSocialActivityOffFragment;
import com.elvonix.bip_app.fragments.DetailWorkHomeFragment;
import com.elvonix.bip_app.fragments.DiaryDayFragment;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MDashboardInfoCard;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.processing.DaySanityCheckIntentService;
import com.elvonix.bip_app.sensing.MasterManagerService;
import com.elvonix.bip_app.sensing.MoodAlarmReceiver;
import com.elvonix.bip_app.util.PaymentNotificationPublisherIntentService;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.FeatureUtils;
import com.elvonix.bip_app.util.UsageStatsPermissions;
import com.elvonix.bip_app.util.UserPreferences;
import com.elvonix.bip_app.util.VendorSettings;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the dashboard's navigation listener, the mood detail's date listener and the
 * billing view, so fragments and the billing helper call back into this activity directly.
 */
public class MainActivity
	extends AppCompatActivity
	implements NavigationView.OnNavigationItemSelectedListener, DashboardFragment.DashboardNavigationListener, ValuationStateListener, DetailMoodFragment.DateListener, BillingView {

	/**
	 * Log tag shared with the nested static tasks and the billing callback.
	 */
	public static final String TAG = MainActivity.class.getSimpleName();

	DrawerLayout mDrawerLayout;

	NavigationView mNavigationView;

	/**
	 * Header views that LoadMoodHeaderTask recolours from its onPostExecute, so they must be
	 * non-null before any header task finishes.
	 */
	AppBarLayout mAppBar;
	Toolbar mToolbar;
	RelativeLayout mContentMain;
	FloatingActionButton mFab;
	CollapsingToolbarLayout mCollapsingToolbarLayout;
	ImageView mIvHeader;
	/**
	 * Shown only while hasPremium() is true; updatePremiumIcon switches it between VISIBLE and
	 * INVISIBLE.
	 */
	ImageView mIvPremium;

	private FirebaseAnalytics firebaseAnalytics;

	/**
	 * Purchase flags; BillingListener.onPurchasesUpdated clears and rebuilds them for every
	 * purchase list, and hasPremium is true when any of them is set.
	 */
	private boolean premiumTierBasic = false;
	private boolean premiumTierValuation2 = false;
	private boolean premiumTierValuation3 = false;
	private boolean premiumTierValuation4 = false;
	private boolean premiumTierValuation5 = false;
	private boolean testPurchased = false;

	/**
	 * Drawer header, looked up in onCreate from header view 0; the mood header task colours it and
	 * sets its logo and text.
	 */
	LinearLayout navHeader;
	ImageView navHeaderLogo;
	TextView navHeaderText;

	/**
	 * Created in onCreate, reconnected in onResume when its state calls for it, and destroyed in
	 * onDestroy.
	 */
	private BillingHelper billingManager;


	@Override protected void onCreate( Bundle savedInstanceState )
	{
		// The inflater factory has to be installed before super.onCreate, because AppCompat
		// installs its own factory there and LayoutInflater refuses a second one. Passing
		// getDelegate() keeps AppCompat's widget substitution inside the Iconics inflater.
		LayoutInflaterCompat.setFactory2( getLayoutInflater(), new IconicsLayoutInflater2( getDelegate() ) );
		// Applying the overlay before setContentView makes its attributes part of the theme the
		// layout is inflated with.
		getTheme().applyStyle( R.style.OverlayMoodOk, true );

		AppCenter.start( this.getApplication(),
				"APP_CENTER_APP_SECRET",
				Analytics.class,
				Crashes.class );

		// A BadParcelableException while restoring saved state is logged, and startup continues
		// with setContentView instead of crashing.
		try {
			super.onCreate( savedInstanceState );
		}
		catch( BadParcelableException e ) {
			Log.e( TAG, e.getMessage() );
		}
		setContentView( R.layout.activity_main );
		MDashboardInfoCard.createInitialInfoCards( this );

		ButterKnife.bind( this );

		// The helper receives an inner BillingListener, which writes this activity's purchase
		// flags and toggles mIvPremium.
		this.billingManager = new BillingHelper( this, createBillingListener() );

		setSupportActionBar( mToolbar );
		Objects.requireNonNull( getSupportActionBar() ).setDisplayHomeAsUpEnabled( true );

		// The navigation icon is wired to onBackPressed, which closes an open drawer and otherwise
		// performs normal back navigation.
		mToolbar.setNavigationIcon( R.drawable.ic_menu );

		mToolbar.setNavigationOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				onBackPressed();
			}
		} );

		mNavigationView.setNavigationItemSelectedListener( this );
		navHeader = (LinearLayout) mNavigationView.getHeaderView(0);
		navHeaderLogo = navHeader.findViewById(R.id.nav_header_logo);
		navHeaderText = navHeader.findViewById(R.id.nav_header_text);

		Menu menu = mNavigationView.getMenu();

		final MenuItem menuDebugWindow = menu.findItem( R.id.menu_group_item_debug );
		// The debug entry is hidden unconditionally; only the test-version entry depends on the
		// prerelease flag.
		menuDebugWindow.setVisible( false );

		if( FeatureUtils.isPrerelease() ) {
			MenuItem menuTestVersion = menu.findItem( R.id.menu_group_item_testversion );
			menuTestVersion.setVisible( true );
		}
		else
		{
			MenuItem menuTestVersion = menu.findItem( R.id.menu_group_item_testversion );
			menuTestVersion.setVisible( false );
		}

		// Keeps the academy entry only for German default locales: a tag such as de-AT keeps it,
		// while en-US hides it.
		if (!Locale.getDefault().toLanguageTag().startsWith( "de" ))
		{
			menu.findItem(R.id.nav_academy).setVisible( false );
		}

		firebaseAnalytics = FirebaseAnalytics.getInstance( this );

		// Paints the header right away; onResume starts another task, so on first start the header
		// is loaded twice.
		new LoadMoodHeaderTask( this ).execute();

		// Runs only on a fresh start, because after recreation the fragment manager restores the
		// previous fragment, and replacing it here would swap it for a new dashboard.
		if( savedInstanceState == null ) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace( R.id.content_main, new DashboardFragment() );
			fragmentTransaction.commit();
		}

		MasterManagerService.startService( this );
	}

	@Override public boolean onCreateOptionsMenu( Menu menu )
	{
		// Only prerelease builds get the options menu, so action_copy_to_sd is reachable only
		// there.
		if( FeatureUtils.isPrerelease() ) {
			getMenuInflater().inflate( R.menu.main_menu, menu );
		}
		return super.onCreateOptionsMenu( menu );
	}

	@Override
	protected void onDestroy()
	{
		// The helper is released before super.onDestroy runs.
		if (billingManager != null)
		{
			billingManager.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Delivered on the main thread while the activity is registered between onStart and onStop;
	 * each ZetaMarker posted on the default bus reloads the mood header.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent( ZetaMarker zetaMarker )
	{
		new LoadMoodHeaderTask( this ).execute();
	}

	void onFabClicked()
	{
		startActivity( new Intent( this, MoodSelectionActivity.class  ) );
	}

	/**
	 * Loads the newest mood off the main thread and applies it to the header in onPostExecute. The
	 * weak reference lets a finished activity be collected while the query runs.
	 */
	private static class LoadMoodHeaderTask extends AsyncTask<MMood, Long, Boolean>  {

		private final WeakReference<MainActivity> activityRef;

		/**
		 * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards; it
		 * is non-null there only when the result is true.
		 */
		private MMood mood;

		public LoadMoodHeaderTask( MainActivity activity )
		{
			activityRef = new WeakReference<MainActivity>( activity );
		}

		@Override protected Boolean doInBackground( MMood... moods )
		{
			// Callers use execute() with no arguments. More than one argument yields false, and
			// exactly one leaves mood null and also yields false, so both cases show the fallback
			// header.
			if( moods.length > 1 ) {
				return false;
			}

			mood = null;

			// Latest answered, not deleted mood
			if( moods.length == 0 ) {
				// Only answered moods that are not deleted count, ordered newest answered
				// timestamp first; querySingle takes the first row, or null when none match.
				Where q = SQLite.select()
						.from( MMood.class )
						.where( MoodAdapter.answeredProperty.eq( Boolean.TRUE ) );

				q.and( MoodAdapter.deletedProperty.eq( Boolean.FALSE ) );
				q.orderBy( MoodAdapter.answeredTsProperty, false );

				mood = (MMood) q.querySingle();
			}

			return ( mood != null );
		}

		@Override protected void onPostExecute( Boolean result )
		{
			final MainActivity activity = activityRef.get();
			// The activity may be gone by the time the query ends, in which case nothing is
			// painted.
			if( activity == null ) {
				return;
			}

			if( result ) {
				TypedArray headerImages = activity.getResources().obtainTypedArray( R.array.img_mood_transparent_array_v21 );
				int[] headerColors = activity.getResources().getIntArray( R.array.colors_mood_array );
				String[] headerTexts = activity.getResources().getStringArray( R.array.mood_feelings_array );
				// Mood values are shifted by 3 to index the image, colour and text arrays, so
				// value v reads slot v + 3: a value of -2 reads slot 1 and a value of 2 reads slot
				// 5.
				int colorInt = headerColors[mood.getValue() + 3];
				String headerText = headerTexts[mood.getValue() + 3];
				Drawable moodAppBarDrawable = headerImages.getDrawable( mood.getValue() + 3 );

				activity.mIvHeader.setImageDrawable(moodAppBarDrawable);
				activity.mIvHeader.setBackgroundColor(colorInt);
				activity.mCollapsingToolbarLayout.setContentScrimColor(colorInt);
				// The status bar scrim uses a fixed colour rather than the mood colour.
				activity.mCollapsingToolbarLayout.setStatusBarScrimColor( ContextCompat.getColor( activity, R.color.black_trans80 ));
				activity.mAppBar.setBackgroundColor(colorInt);

				activity.mCollapsingToolbarLayout.setTitle( headerText );

				activity.navHeader.setBackgroundColor(colorInt);
				activity.navHeaderLogo.setImageDrawable(moodAppBarDrawable);
				activity.navHeaderText.setText(headerText);

				// The recents entry takes the same mood colour; the notification icon drawable is
				// cast to BitmapDrawable to obtain its bitmap.
				activity.setTaskDescription( new ActivityManager.TaskDescription( activity.getString(R.string.app_name), ((BitmapDrawable) ContextCompat.getDrawable( activity, R.drawable.ic_notification )).getBitmap(), colorInt ) );

				// The typed array is recycled only after its drawable has been fetched; the
				// fallback branch never obtains one.
				headerImages.recycle();
			}
			else {
				// Without a mood, slot 3 of the colour array is used, the same slot a mood value
				// of 0 would select, together with the prompt text and the enter-mood icon. The
				// drawer logo is left unchanged.
				int colorInt = activity.getResources().getIntArray( R.array.colors_mood_array )[3];
				String headerText = activity.getResources().getString( R.string.mood_how_are_you );
				Drawable moodAppBarDrawable = ContextCompat.getDrawable( activity.mIvHeader.getContext(), R.drawable.ic_enter_mood );

				activity.mIvHeader.setImageDrawable( moodAppBarDrawable );
				activity.mIvHeader.setBackgroundColor( colorInt  );
				activity.mCollapsingToolbarLayout.setContentScrimColor( colorInt );
				activity.mCollapsingToolbarLayout.setStatusBarScrimColor( ContextCompat.getColor( activity, R.color.black_trans80 ));
				activity.mAppBar.setBackgroundColor( colorInt );

				activity.mCollapsingToolbarLayout.setTitle( headerText );

				activity.navHeader.setBackgroundColor( colorInt );
				activity.navHeaderText.setText( headerText );

				activity.setTaskDescription( new ActivityManager.TaskDescription( activity.getString(R.string.app_name), ((BitmapDrawable) ContextCompat.getDrawable( activity, R.drawable.ic_notification )).getBitmap(), colorInt ) );
			}
		}
	}

	@Override public boolean onOptionsItemSelected( MenuItem item )
	{
		int id = item.getItemId();

		// Exports and shares the database, the same path taken after the storage permission is
		// granted.
		if( id == R.id.action_copy_to_sd ) {
			copyDatabaseToSd( true );

			return true;
		}

		return super.onOptionsItemSelected( item );
	}

	private void copyDatabaseToSd( boolean shareDatabase )
	{
		new CopyDatabaseTask( this, shareDatabase ).execute();
	}

	/**
	 * Exports the database on a background thread; the constructor flag chooses between sharing
	 * the exported file and showing a success toast.
	 */
	private static class CopyDatabaseTask extends AsyncTask<Integer, Integer, Boolean>
	{
		private final WeakReference<MainActivity> activityRef;
		private boolean copyToSd = false;

		public CopyDatabaseTask( MainActivity activity, boolean copyToSd )
		{
			activityRef = new WeakReference<MainActivity>( activity );
			this.copyToSd = copyToSd;
		}


		@Override
		protected Boolean doInBackground( Integer... integers )
		{
			// The activity is held strongly for the rest of doInBackground; if it is already gone,
			// the export is skipped and false is returned.
			MainActivity activity = activityRef.get();
			if( activity == null ) {
				return false;
			}
			boolean result = false;
			// Any exception from the export is logged and reported as false, which leads to the
			// failure toast.
			try {
				result = DatabaseUtils.exportDatabase( activity, "bipapp" );
			}
			catch( Exception e ) {
				Log.e( TAG, "Could not save database to SD card." );
			}
			return result;

		}

		@Override
		protected void onPostExecute( Boolean result )
		{
			MainActivity activity = activityRef.get();
			if( activity == null ) {
				return;
			}

			if( result ) {
				// The constructor flag, passed as shareDatabase by copyDatabaseToSd, decides
				// whether the file is shared or a toast confirms the copy.
				if( copyToSd ) {
					activity.shareDatabase( "bipapp.db" );
				}
				else {
					Toast.makeText( activity, R.string.copy_sd_success, Toast.LENGTH_LONG ).show();
				}
			}
			else {
				Toast.makeText( activity, R.string.copy_sd_failed, Toast.LENGTH_LONG ).show();
			}
			super.onPostExecute( result );
		}
	}

	@Override public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
	{
		super.onRequestPermissionsResult( requestCode, permissions, grantResults );
		// Only request code 26421 is handled; when its first result is granted, the database is
		// exported and shared.
		switch( requestCode ) {
			case 26421:
				Log.d( TAG, "External storage" );
				// An empty grantResults array skips the export, just as a denial does.
				if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
					Log.v( TAG, "Permission: " + permissions[0] + "was " + grantResults[0] );

					copyDatabaseToSd( true );
				}
				break;
		}
	}

	/**
	 * Looks up the exported file in the app's external documents directory and hands it to another
	 * app through this package's FileProvider authority; when that directory is unavailable,
	 * nothing happens.
	 */
	private void shareDatabase( String fileName )
	{
		File appDirectory = getExternalFilesDir( Environment.DIRECTORY_DOCUMENTS );
		if( appDirectory != null ) {
			File databaseFile = new File( appDirectory + File.separator + fileName );
			// Files above 25 MiB, that is 26,214,400 bytes, go to a generic send chooser. A file
			// of exactly 25 MiB or smaller, or a missing one (length 0), goes to the mail branch.
			if( databaseFile.length() > 25 * 1024 * 1024 ) {
				Intent sendIntent = new Intent( Intent.ACTION_SEND );
				sendIntent.setType( "application/octet-stream" );
				sendIntent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
				// The content URI plus FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read
				// the file without storage access of its own.
				sendIntent.putExtra( Intent.EXTRA_STREAM,
						FileProvider.getUriForFile( this,
								getApplicationContext().getPackageName() + ".fileprovider",
								databaseFile
						)
				);

				sendIntent.putExtra( Intent.EXTRA_SUBJECT, getString( R.string.share_database_subject ) );
				sendIntent.putExtra( Intent.EXTRA_TEXT, getString( R.string.share_database_text ) );

				startActivity( Intent.createChooser( sendIntent, getString( R.string.share_database_chooser ) ) );
			}
			else {
				// A SENDTO intent with a mailto URI limits the choice to mail apps; subject and
				// text come from resources.
				Intent sendIntent2 = new Intent( Intent.ACTION_SENDTO,
						Uri.parse( "mailto:export@mail.example" ) );

				sendIntent2.putExtra( Intent.EXTRA_SUBJECT, getString( R.string.share_database_mail_subject ) );
				sendIntent2.putExtra( Intent.EXTRA_TEXT, getString( R.string.share_database_mail_text ) );

				// A content URI with a read grant, as in the branch above; SENDTO does not carry
				// EXTRA_STREAM into the grant, so the URI is also set as clip data.
				Uri databaseUri = FileProvider.getUriForFile( this,
						getApplicationContext().getPackageName() + ".fileprovider",
						databaseFile
				);
				sendIntent2.putExtra( Intent.EXTRA_STREAM, databaseUri );
				sendIntent2.setClipData( ClipData.newRawUri( "", databaseUri ) );
				sendIntent2.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );

				// Wrapped in a chooser like the branch above, so the user picks the mail app each
				// time.
				startActivity( Intent.createChooser( sendIntent2, getString( R.string.share_database_chooser ) ) );
			}
		}
	}

	/**
	 * Handles drawer selections. Dashboard and diary replace the content fragment and push a back
	 * stack entry, most other items start an activity and close the drawer, and an unknown id
	 * returns false so the item is not shown as selected.
	 */
	@Override public boolean onNavigationItemSelected( MenuItem item )
	{
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		Fragment fragment;
		Class fragmentClass;
		// A new DashboardFragment is pushed even when one is already shown, so repeated taps stack
		// up back entries.
		if( id == R.id.nav_dashboard ) {
			fragment = null;
			try {
				fragmentClass = DashboardFragment.class;
				fragment = (Fragment) fragmentClass.newInstance();
			}
			catch( Exception e ) {
				e.printStackTrace();
			}
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace( R.id.content_main, fragment );
			fragmentTransaction.addToBackStack( "Dashboard" );
			fragmentTransaction.commit();
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}
		else if( id == R.id.nav_diary ) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			DiaryDayFragment diaryFragment = new DiaryDayFragment();
			mDrawerLayout.closeDrawer(Gravity.START);
			// The diary opens on today's midnight; onDateSelected opens the same fragment for a
			// chosen date.
			diaryFragment.setSelectedDate( DateUtils.midnightToday() );
			fragmentTransaction.replace( R.id.content_main, diaryFragment );
			fragmentTransaction.addToBackStack( "Diary Details" );
			fragmentTransaction.commit();
			return true;
		}
		else if( id == R.id.nav_report ) {
			startActivity( new Intent( this, ReportActivity.class ) );
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}
		else if( id == R.id.nav_my_places ) {
			startActivity( new Intent( this, LocationActivity.class ) );
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}
		else if( id == R.id.nav_academy ) {
			startActivity( new Intent( this, BipolarAcademyActivity.class ) );
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}
		else if( id == R.id.nav_feedback ) {
			// Opens the mail composer; unlike the other items, it leaves the drawer open.
			sendFeedbackEmail();
			return true;
		}
		else if( id == R.id.nav_share ) {
			try {
				Intent sendIntent = new Intent( Intent.ACTION_SEND );
				sendIntent.setType( "text/plain" );
				sendIntent.putExtra( Intent.EXTRA_SUBJECT, getString( R.string.recommend_subject ) );
				String shareBody = getString( R.string.recommend_text ) + "https://play.google.com/store/apps/details?id=com.elvonix.bip_app";
				sendIntent.putExtra( Intent.EXTRA_TEXT, shareBody );
				// Request code 4693 ties this chooser to the share event logged in
				// onActivityResult. Any failure to build or start it is ignored, and the drawer
				// still closes.
				startActivityForResult( Intent.createChooser( sendIntent, getString( R.string.recommend_chooser ) ), 4693 ); // See onActivityResult!
			}
			catch( Exception ignored ) {
			}
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		} else if( id == R.id.nav_valuate ) {
            // Logs the menu_valuation analytics event before opening the valuation intro.
            Intent introIntent = new Intent(this, ValuationIntroActivity.class);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent("menu_valuation", null);
            startActivity( introIntent );
			mDrawerLayout.closeDrawer(Gravity.START);
            return true;
        }

		else if( id == R.id.nav_backup ) {
			startActivity( new Intent( this, GoogleDriveBackupActivity.class  ) );
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else if( id == R.id.nav_feedback_form ) {
			startActivity( new Intent( this, FeedbackActivity.class  ) );
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else if( id == R.id.nav_debug_window ) {
			startActivity( new Intent( this, DebugActivity.class  ) );
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else if( id == R.id.nav_testversion_debug ) {
			startActivity( new Intent( this, TestVersionActivity.class  ) );
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else if( id == R.id.nav_db_debug_window ) {
			startActivity( new Intent( this, DBDebugActivity.class  ) );
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else if( id == R.id.nav_buddy_pairing ) {
			startActivity( new Intent( this, BuddyPairingActivity.class  ) );
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else if( id == R.id.nav_doctor_pairing ) {
			startActivity( new Intent( this, DoctorPairingActivity.class  ) );
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else if( id == R.id.nav_edit_mood_reminder) {
			startActivity(new Intent(this, EditMoodReminderActivity.class));
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else if( id == R.id.nav_settings ) {
			startActivity( new Intent( this, SettingsActivity.class  ) );
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else if( id == R.id.nav_about ) {
			Intent openAboutActivity = new Intent(this, AboutActivity.class);
			mDrawerLayout.closeDrawer(Gravity.START);
			startActivity(openAboutActivity);
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else if( id == R.id.nav_mood_notification) {
			// Posts a mood alert immediately instead of opening a screen.
			MoodAlarmReceiver.sendMoodAlert(this);
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}


		else if(id == R.id.nav_warning_signs) {
			Intent intent = new Intent(this, WarningSignsActivity.class);
			startActivity(intent);
			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else if(id == R.id.nav_video_player) {
			Intent intent = new Intent(this, VideoPlayerActivity.class);
			// Passes a fixed video address as the player's video URL extra.
			intent.putExtra(VideoPlayerActivity.IntentExtraKeys.KEY_VIDEO_URL, "https://player.valrebex.com/external/190863313.sd.mp4?s=674ebbdc5f6070d350de8069b92c077952b8ff20&profile_id=165");
			startActivity(intent);

			mDrawerLayout.closeDrawer(Gravity.START);
			return true;
		}

		else
			return false;
	}

	/**
	 * Builds a mail to the address in feedback_email_address, with the app name and feedback
	 * subject as subject. The body has four prompt lines, each followed by a blank line, and a
	 * footer after the "-- " separator giving device name, API level and app version.
	 */
	private void sendFeedbackEmail()
	{
		Intent sendIntent = new Intent( Intent.ACTION_SENDTO,
				Uri.parse( getString( R.string.feedback_email_address ) )
		);
		sendIntent.putExtra( Intent.EXTRA_SUBJECT,
				getString( R.string.app_name ) + " - "
						+ getString( R.string.feedback_email_subject ) );

		String text = getString( R.string.feedback_email_text_0 )
				+ " ...\n\n"
				+ getString( R.string.feedback_email_text_1 )
				+ " ...\n\n"
				+ getString( R.string.feedback_email_text_2 )
				+ " ...\n\n"
				+ getString( R.string.feedback_email_text_3 )
				+ " ...\n\n"
				+ "-- \n"
				+ "Phone: " + VendorSettings.getDeviceName() + "\n"
				+ "Android: " + Build.VERSION.SDK_INT + "\n"
				+ "Version: " + getString( R.string.app_name ) + " "
				+ VendorSettings.getAppVersion( getApplicationContext() ) + "\n";

		sendIntent.putExtra( Intent.EXTRA_TEXT, text );

		startActivity( Intent.createChooser(
				sendIntent,
				getString( R.string.feedback_email_chooser_title ) ) );

	}

	/**
	 * Opens the detail screen for a dashboard section: each fragment-backed section picks a
	 * fragment class and a back stack tag, and the shared code below instantiates and pushes it.
	 */
	@Override public void onSectionClicked( DashboardFragment.DashboardNavigationListener.Section section )
	{
		Class fragmentClass;
		String backNavigationTag;
		switch( section ) {
			case MOOD:
				fragmentClass = DetailMoodFragment.class;
				backNavigationTag = "Mood";
				break;

			case WORK:
				fragmentClass = DetailWorkHomeFragment.class;
				backNavigationTag = "Work";
				break;

			case SLEEP:
				fragmentClass = DetailSleepFragment.class;
				backNavigationTag = "Sleep";
				break;

			case ACTIVITY:
				fragmentClass = DetailActivityFragment.class;
				backNavigationTag = "Activity";
				break;

			case SOCIAL_ACTIVITY:
				// The social activity detail needs both the usage stats permission and the user
				// setting, which is read with the permission result passed in. With the permission
				// granted but the setting off, the off fragment is shown instead.
				boolean hasPermission = UsageStatsPermissions.hasUsageStatsPermission( getApplicationContext() );

				boolean queryAppStates = UserPreferences.getAppStatsEnabled( getApplicationContext(), hasPermission );


				if( !hasPermission || !queryAppStates ) {
					fragmentClass = DetailSocialActivityOffFragment.class;
				}
				else {
					fragmentClass = DetailSocialActivityFragment.class;
				}
				backNavigationTag = "SocialActivity";
				break;

			// Starts the academy activity and returns, so no fragment transaction runs and the
			// drawer is not touched.
			case BIPOLAR_ACADEMY:
				startActivity( new Intent( this, BipolarAcademyActivity.class ) );
				return;
			default:
				Log.e( TAG, "Unknown DashboardCategory: " + section );
				return;
		}

		Fragment fragment = null;
		try {
			fragment = (Fragment) fragmentClass.newInstance();
		}
		catch( Exception e ) {
			e.printStackTrace();
		}
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace( R.id.content_main, fragment );
		fragmentTransaction.addToBackStack( backNavigationTag );
		fragmentTransaction.commit();
		mDrawerLayout.closeDrawer(Gravity.START);
	}

	/**
	 * Called from the mood detail with a chosen date; opens that day's diary under the same back
	 * stack tag as the drawer's diary entry.
	 */
	@Override public void onDateSelected( Date date )
	{

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		DiaryDayFragment diaryFragment = new DiaryDayFragment();
		diaryFragment.setSelectedDate( date );
		fragmentTransaction.replace( R.id.content_main, diaryFragment );
		fragmentTransaction.addToBackStack( "Diary Details" );
		fragmentTransaction.commit();
	}

	@Override
	public void onBackPressed()
	{

		// Looks the drawer up by id here rather than using mDrawerLayout; an open drawer consumes
		// the back press.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(Gravity.START)) {
			drawer.closeDrawer(Gravity.START);
		} else {
			// A BadParcelableException thrown by the default back handling is logged rather than
			// crashing the app.
			try
			{
				super.onBackPressed();
			}
			catch( BadParcelableException e )
			{
				Log.e(TAG, e.getMessage());
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume repaints the header from the database and asks the day sanity service to run
		// now.
		new LoadMoodHeaderTask( this ).execute();
		DaySanityCheckIntentService.startCheckNow( this );

		// Reconnects only when the helper reports connection state 0 and leaves other states
		// alone.
		if( billingManager != null && billingManager.getConnectionState() == 0 ) {
			billingManager.startConnection();
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Registering in onStart and unregistering in onStop keep the pair balanced; registering a
		// subscriber that is already registered makes EventBus throw.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		EventBus.getDefault().unregister(this);
	}


	@Override public void onStateChanged( boolean animate )
	{
		// Any valuation state change collapses the app bar, animated or not as the caller asks.
		mAppBar.setExpanded( false, animate );
	}

	/**
	 * An inner class, so its callbacks read and write this activity's purchase flags and views.
	 */
	private class BillingListener implements BillingHelper.BillingCallback {
		@Override public void onBillingClientSetupFinished() {
		}

		/**
		 * After a premium refresh, the icon is updated, and if no purchase flag is set a payment
		 * notification is scheduled.
		 */
		@Override public void onPremiumRefreshed() {
			updatePremiumIcon();

			if( !hasPremium() ) {
				PaymentNotificationPublisherIntentService.schedule( getApplicationContext() );
			}
		}

		@Override
		public void onConsumeFinished(String purchaseToken, int responseCode)
		{
			Log.d( TAG, "Consumption finished. Purchase token: " + purchaseToken + ", result: " + responseCode );
			// A response code of 0 is only logged; the icon is refreshed whatever the code.
			if( responseCode == 0 ) {
				Log.d( TAG, "Consumption successful. Provisioning." );
			}

			updatePremiumIcon();

			Log.d( TAG, "End consumption flow." );
		}

		@Override
		public void onPurchasesUpdated(List<com.android.billingclient.api.Purchase> purchases)
		{
			// All flags are cleared first, so a purchase missing from the new list turns its flag
			// off. For example, a list holding only valuation_3 leaves just premiumTierValuation3
			// set, hasPremium true and the icon visible.
			premiumTierBasic = false;
			premiumTierValuation2 = false;
			premiumTierValuation3 = false;
			premiumTierValuation4 = false;
			premiumTierValuation5 = false;
			testPurchased = false;


			for (com.android.billingclient.api.Purchase purchase : purchases)
			{
				// Matches the string returned by purchase.d() against the known ids; an unknown id
				// is logged and sets nothing.
				switch (purchase.d())
				{
					case "android.test.purchased":
						testPurchased = true;
						break;

					case "valuation_1":
						Log.d( TAG, "You are Valuation 2 Premium! Congratulations!!!" );
						premiumTierValuation2 = true;
						break;
					case "valuation_2":
						Log.d( TAG, "You are Valuation 2 Premium! Congratulations!!!" );
						premiumTierValuation2 = true;
						break;
					case "valuation_3":
						Log.d( TAG, "You are Valuation 3 Premium! Congratulations!!!" );
						premiumTierValuation3 = true;
						break;
					case "valuation_4":
						Log.d( TAG, "You are Valuation 4 Premium! Congratulations!!!" );
						premiumTierValuation4 = true;
						break;
					case "valuation_5":
						Log.d( TAG, "You are Valuation 5 Premium! Congratulations!!!" );
						premiumTierValuation5 = true;
						break;


					default:
						Log.e( TAG, "Unknown SKU" );
						break;
				}

			}

			updatePremiumIcon();
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the icon's space in the layout, so surrounding views do not
	 * move when premium changes.
	 */
	private void updatePremiumIcon()
	{
		if( hasPremium() ) {
			mIvPremium.setVisibility( View.VISIBLE );
		}
		else {
			mIvPremium.setVisibility( View.INVISIBLE );
		}
	}

	/**
	 * True when any purchase flag is set, including the test purchase.
	 */
	public boolean hasPremium() {
		return isValuation1Bought() ||
				isValuation2Bought() ||
				isValuation3Bought() ||
				isValuation4Bought() ||
				isPremiumTierValuation5() || isTestPurchased();
	}

	@Override public boolean isValuation1Bought() {
		return premiumTierBasic;
	}

	@Override public boolean isValuation2Bought() {
		return premiumTierValuation2;
	}

	@Override public boolean isValuation3Bought() {
		return premiumTierValuation3;
	}
	public boolean isPremiumTierValuation5() {
		return  premiumTierValuation5;
	}

	public boolean isTestPurchased() {
		return  testPurchased;
	}
	@Override public boolean isValuation4Bought() {
		return premiumTierValuation4;
	}

	/**
	 * isPurchasePending always reports false, and setPurchasePending ignores its argument.
	 */
	@Override public boolean isPurchasePending() { return false; }
	@Override public void setPurchasePending( boolean loggedIn ) {}
	/**
	 * Returns the helper created in onCreate, or null before that point.
	 */
	@Override public BillingHelper getBillingHelper() { return billingManager; }
	private BillingHelper.BillingCallback createBillingListener() { return new BillingListener(); }

	/**
	 * Replaces the content without adding a back stack entry, unlike onSectionClicked, so back
	 * does not return to the replaced fragment.
	 */
	public void showSocialActivityFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager == null)
			return;
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		if (fragmentTransaction == null)
			return;
		fragmentTransaction.replace( R.id.content_main, new DetailSocialActivityFragment() );
		fragmentTransaction.commit();
	}

	/**
	 * Same as showSocialActivityFragment, but with the off fragment.
	 */
	public void showSocialActivityOffFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager == null)
			return;
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		if (fragmentTransaction == null)
			return;
		fragmentTransaction.replace( R.id.content_main, new DetailSocialActivityOffFragment() );
		fragmentTransaction.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Logs a share event for the recommend chooser started with code 4693, whatever the result
		// code.
		if (requestCode == 4693) {
			Answers.getInstance().logShare(new ShareEvent()
					.putMethod("Shared via Menu")
					.putContentName("Shared App via Menu")
					.putContentType("share")
					.putContentId("2"));
		}
	}

}
