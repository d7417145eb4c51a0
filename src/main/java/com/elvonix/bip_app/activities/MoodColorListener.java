/*
 * Receives the result of a single-row DBFlow mood query and tints GoogleDriveBackupActivity to
 * match. The mood's color is looked up and applied to the activity's toolbar, a blend of it with
 * black goes to the status bar, and the same color goes into the task description shown in the
 * recents screen. With no stored mood, the mood_ok color is used throughout.
 */
package com.elvonix.bip_app.activities;

import android.app.ActivityManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;
import android.view.WindowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import androidx.core.content.ContextCompat;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.util.ColorBlender;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction.QueryResultSingleCallback;

class MoodColorListener implements QueryResultSingleCallback<MMood> {
    final GoogleDriveBackupActivity activity;

    MoodColorListener(GoogleDriveBackupActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSingleQueryResult(QueryTransaction transaction, MMood storedMood) {
        int currentMoodColor = ContextCompat.getColor(activity, R.color.mood_ok);
        if(storedMood != null){
            // Mood values are offset by 3 into colors_mood_array, so a value of -3 selects index 0
            // and a value of 0 selects index 3.
            currentMoodColor = activity.getResources().getIntArray(R.array.colors_mood_array)[storedMood.getValue() + 3];
        }
        activity.mToolbar.setBackgroundColor(currentMoodColor);

        Window window = activity.getWindow();
        // draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        int blendedColor = ColorBlender.blend(currentMoodColor, Color.BLACK, 0.8f);
        window.setStatusBarColor(blendedColor);


        // ic_notification must resolve to a BitmapDrawable, or this cast throws.
        ActivityManager.TaskDescription description = new ActivityManager.TaskDescription(
                activity.getString(R.string.app_name),
                ((BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.ic_notification)).getBitmap(),
                currentMoodColor);

        activity.setTaskDescription(description);
    }
}
