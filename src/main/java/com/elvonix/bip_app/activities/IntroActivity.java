/*
 * Runs the first-launch walkthrough as paged fragments and jumps to MainActivity once a stored
 * completion flag is true. createPages fixes the page order and which pages allow back and next.
 * The final button has two roles: its behaviour hands a SharedPreferences editor holding the flag,
 * plus the prepared main intent, to IntroPageAction, and its click listener schedules a feedback
 * reminder and records the usage-stats permission. The flag is checked in both onCreate and
 * onResume.
 */
package com.elvonix.bip_app.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.fragments.PageRoboCompleted;
import com.elvonix.bip_app.fragments.PageRoboExplainSettingOfHome;
import com.elvonix.bip_app.fragments.PageRoboPlacePicker;
import com.elvonix.bip_app.fragments.PageRoboRegister;
import com.elvonix.bip_app.fragments.PageRoboRequestPermissions;
import com.elvonix.bip_app.fragments.PageRoboWelcome;
import com.elvonix.bip_app.util.FeedbackNotificationPublisher;
import com.elvonix.bip_app.util.UsageStatsPermissions;
import com.elvonix.bip_app.util.UserPreferences;
import com.elvonix.bip_app.views.BaseFragment;
import com.elvonix.bip_app.views.PageButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public class IntroActivity extends PageActivity implements View.OnClickListener {

	private static final int[] pageColors = {
			0xFF60708B,
			0xFF60708B,
			0xFF60708B,
			0xFF60708B,
			0xFF60708B
	};

	private Intent mainIntent;

	/**
	 * Reads the flag from the private intro preference file; a key that was never written yields
	 * false, so the walkthrough keeps showing.
	 */
	private boolean isIntroCompleted() {

		SharedPreferences preferences = getSharedPreferences("intro_preferences_spfile", MODE_PRIVATE);
		return preferences.getBoolean("intro_completed_spkey", false);
	}

	@Override
	protected Collection<BaseFragment> createPages(Bundle savedInstanceState) {

		// Pages are added below in display order: five before API 23 and six from Android M on,
		// which adds the permissions page, so the completed page is always last.
		ArrayList<BaseFragment> pages = new ArrayList<>();

		BaseFragment welcome = new PageRoboWelcome();
		welcome.setPageColor(pageColors[0]);
		welcome.setBackEnabled(false);
		welcome.setNextEnabled(false);

		BaseFragment userConfig = new PageRoboRegister(this);
		userConfig.setPageColor(pageColors[1]);
		userConfig.setBackEnabled(false);
		userConfig.setNextEnabled(false);

		BaseFragment explainSettingOfHome = new PageRoboExplainSettingOfHome(this);
		explainSettingOfHome.setPageColor(pageColors[2]);
		explainSettingOfHome.setBackEnabled(true);
		explainSettingOfHome.setNextEnabled(true);

		BaseFragment placePicker = new PageRoboPlacePicker(this);
		placePicker.setPageColor(pageColors[2]);
		placePicker.setBackEnabled(true);
		placePicker.setNextEnabled(true);

		BaseFragment permissions = new PageRoboRequestPermissions(this);
		permissions.setPageColor(pageColors[2]);
		permissions.setBackEnabled(true);
		permissions.setNextEnabled(false);



		BaseFragment completed = new PageRoboCompleted(this);
		completed.setPageColor(pageColors[4]);
		completed.setBackEnabled(true);
		completed.setNextEnabled(true);

		pages.add(welcome);
		pages.add(userConfig);
		pages.add(explainSettingOfHome);
		pages.add(placePicker);
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
			pages.add(permissions);
		}
		pages.add(completed);

		return pages;
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
	}

	@Override
	protected PageButton.ButtonBehaviour createFinalBehaviour() {

		// The flag is only put into the editor; nothing in this method commits or applies it, so
		// it is stored only if IntroPageAction does so with the editor it receives.
		SharedPreferences preferences = getSharedPreferences("intro_preferences_spfile", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("intro_completed_spkey", true);

		return new IntroPageAction(this, mainIntent, editor);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// On the last page, the completed one, back sends the whole task to the background instead
		// of returning to earlier walkthrough pages.
		if (mViewPager.getCurrentItem() == getPages().size()-1) {
			moveTaskToBack(true);
		} else{
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.NoActionBar);

		// mainIntent is built before super.onCreate, so any createFinalBehaviour call made during
		// the superclass's creation already receives it. CLEAR_TOP removes activities above an
		// existing MainActivity in the task.
		mainIntent = new Intent(this, MainActivity.class);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


		super.onCreate(savedInstanceState);

		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.robo_blue));
		hideSystemUi();

		setFinalLocked(false);
		// finish does not return from onCreate, so the final-button setup below still runs on an
		// activity that is already finishing.
		if (isIntroCompleted()) {
			startActivity(mainIntent);
			finish();
		}
		setFinalButton(getString(R.string.pageActivity_defaultFinalButtonText), null);
		setFinalClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (isIntroCompleted()) {
			startActivity(mainIntent);
			finish();
		}
	}

	private void scheduleNotification(Bundle notificationData, int offset, int calendarField) {


		Intent notificationIntent = new Intent(this, FeedbackNotificationPublisher.class);
		// One constant serves as both the extra id and the request code. With FLAG_UPDATE_CURRENT
		// a repeat call updates the existing PendingIntent's extras, and AlarmManager.set with a
		// matching PendingIntent replaces the earlier alarm, so at most one such reminder is
		// pending.
		notificationIntent.putExtra("notification-id", 43981);
		notificationIntent.putExtra("notification", notificationData);

		PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(this, 43981, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// only day, hour and minute fields are honoured; anything else counts in days
		Calendar targetCalendar = Calendar.getInstance();
		if (calendarField==Calendar.DAY_OF_YEAR
				|| calendarField==Calendar.HOUR
				|| calendarField==Calendar.HOUR_OF_DAY
				|| calendarField==Calendar.MINUTE) {
			targetCalendar.add(calendarField, offset);
		} else {
			targetCalendar.add(Calendar.DAY_OF_YEAR, offset);
		}

		AlarmManager notificationAlarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		// If the alarm service is unavailable, no reminder is scheduled. RTC_WAKEUP fires at
		// wall-clock time and wakes the device.
		if (notificationAlarmManager!=null)
			notificationAlarmManager.set(AlarmManager.RTC_WAKEUP , targetCalendar.getTimeInMillis(), notificationPendingIntent);
	}

	private Bundle buildNotificationBundle(String title, String content) {

		Bundle b = new Bundle();
		b.putString(FeedbackNotificationPublisher.TITLE_KEY, title);
		b.putString(FeedbackNotificationPublisher.CONTENT_KEY, content);

		return b;
	}

	@Override
	public void onClick(View view) {

		// Example: offset 12 with DAY_OF_YEAR sets the reminder for the same time of day twelve
		// days from now. The permission is read at the moment of the click, so a later grant or
		// revoke is not reflected here.
		scheduleNotification(buildNotificationBundle(getString(R.string.notif_feedback), getString(R.string.notif_feedback_content)), 12, Calendar.DAY_OF_YEAR);

		UserPreferences.setAppStatsEnabled(getApplicationContext(), UsageStatsPermissions.hasUsageStatsPermission(getApplicationContext()));
	}
}
