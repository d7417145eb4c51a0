/*
 * Lets the user change the reminder time with a 24-hour TimePicker and exchanges reminder settings
 * as JSON text over EventBus. onCreate posts a TextPlaceholder, and a TextRecord event supplies
 * JSON that ReminderSettings parses into the picker. Save writes the picker's hour and minute back
 * into those settings, posts them as a TextValue and closes the screen. The most recently answered
 * mood is reloaded on create, on start and on ZetaMarker events, and passed to
 * EditMoodReminderColorUpdater.
 */
package com.elvonix.bip_app.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TimePicker;
import android.widget.Toast;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.c.b.TextPlaceholder;
import com.elvonix.bip_app.c.b.TextRecord;
import com.elvonix.bip_app.c.b.TextValue;
import com.elvonix.bip_app.d.a.ReminderSettings;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditMoodReminderActivity extends AppCompatActivity {
    Toolbar mToolbar;
    TimePicker mTimePicker;
    /**
     * Null until a TextRecord is parsed successfully; save is refused while it is null.
     */
    private ReminderSettings reminder;

    public void loadMood(){
        Where qb = SQLite.select().from(MMood.class).where(new SQLOperator[]{MoodAdapter.answeredProperty.eq(Boolean.TRUE)});
        qb.and(MoodAdapter.deletedProperty.eq(false));
        qb.orderBy(MoodAdapter.answeredTsProperty, false);
        AsyncQuery aq = qb.async();
        aq.querySingleResultCallback(new EditMoodReminderColorUpdater(this));
        aq.execute();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_mood_reminder);
        ButterKnife.bind(this);

        loadMood();

        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(R.string.edit_reminder);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // The picker always shows 24-hour time, whatever the device setting.
        mTimePicker.setIs24HourView(true);

        EventBus.getDefault().post(new TextPlaceholder());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_mood_reminder_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TextRecord textRecord){
        reminder = ReminderSettings.fromJson(textRecord.text);
        if(reminder != null) {
            // setHour and setMinute exist from API 23 (M); older releases use setCurrentHour and
            // setCurrentMinute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTimePicker.setHour(reminder.getHour());
                mTimePicker.setMinute(reminder.getMinute());
            } else {
                mTimePicker.setCurrentHour(reminder.getHour());
                mTimePicker.setCurrentMinute(reminder.getMinute());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit_save) {
            // With no loaded settings there is nothing to write back, so the item is reported
            // unhandled and the screen stays open.
            if (reminder == null) return false;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    reminder.setHour(mTimePicker.getHour());
                    reminder.setMinute(mTimePicker.getMinute());
                } else {
                    reminder.setHour(mTimePicker.getCurrentHour());
                    reminder.setMinute(mTimePicker.getCurrentMinute());
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
            String json = reminder.toJson();
            TextValue textValue = new TextValue(json);
            // The settings leave this screen only as this JSON TextValue event.
            EventBus.getDefault().post(textValue);
            Toast.makeText(this, R.string.mood_reminder_changed, Toast.LENGTH_LONG).show();
            finish();
            return true;
        } else if (id == android.R.id.home){
            onBackPressed();
            return true;
        } else {
            // Unknown items go to the default handling.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        loadMood();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZetaMarker marker){
        loadMood();
    }
}
