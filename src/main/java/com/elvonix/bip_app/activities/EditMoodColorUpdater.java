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
class EditMoodColorUpdater implements QueryTransaction.QueryResultSingleCallback<MMood> {

    final EditActivity activity;

    EditMoodColorUpdater(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleQueryResult(QueryTransaction transaction, MMood mood) {
        // Without a mood result, the toolbar, status bar and task description all use mood_ok.
        int moodColor = ContextCompat.getColor(activity, R.color.mood_ok);
        if (mood != null) {
            // Values are offset by 3, so mood value 0 maps to index 3 of colors_mood_array.
            moodColor = activity.getResources().getIntArray(R.array.colors_mood_array)[mood.getValue() + 3];
        }
        activity.mEditToolbar.setBackgroundColor(moodColor);

        Window window = activity.getWindow();

        // The status bar color only takes effect with this flag set. The color is the mood color
        // blended with black at ratio 0.8.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ColorBlender.blend(moodColor, (Color.BLACK), 0.8f));

        // Update task description for Overview
        ActivityManager.TaskDescription td = new ActivityManager.TaskDescription(
                activity.getString(R.string.app_name),
                ((BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.ic_notification)).getBitmap(),
                moodColor);

        // ic_notification must resolve to a BitmapDrawable. Any other drawable type fails the cast
        // above, before this call is reached.
        activity.setTaskDescription(td);


    }
}
