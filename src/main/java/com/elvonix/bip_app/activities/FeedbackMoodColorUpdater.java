package com.elvonix.bip_app.activities;

import android.app.ActivityManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.util.ColorBlender;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

/**
 * Receives the result of a {@link MMood} query and colors the toolbar, the status bar
 * and the task description of the activity after that mood.
 */
class FeedbackMoodColorUpdater implements QueryTransaction.QueryResultSingleCallback<MMood> {

    final FeedbackActivity activity;

    FeedbackMoodColorUpdater(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleQueryResult(QueryTransaction transaction, MMood mood) {
        // When the query returns no mood, the toolbar, status bar and task description use
        // mood_ok.
        int moodColor = ContextCompat.getColor(activity, R.color.mood_ok);
        if (mood != null) {
            // A mood value is offset by 3 into colors_mood_array, so value 0 selects index 3.
            moodColor = activity.getResources().getIntArray(R.array.colors_mood_array)[mood.getValue() + 3];
        }
        activity.mToolbar.setBackgroundColor(moodColor);

        Window window = activity.getWindow();

        // The status bar color needs this flag to take effect. It is the mood color blended with
        // black at ratio 0.8.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ColorBlender.blend(moodColor, (Color.BLACK), 0.8f));

        // Update task description for Overview
        ActivityManager.TaskDescription td = new ActivityManager.TaskDescription(
                activity.getString(R.string.app_name),
        ((BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.ic_notification)).getBitmap(),
                moodColor);

        // ic_notification has to be a BitmapDrawable. Any other type fails the cast above, so this
        // line is never reached.
        activity.setTaskDescription(td);


    }
}
