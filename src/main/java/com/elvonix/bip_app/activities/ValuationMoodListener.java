/*
 * Query callback that colours the valuation screen from one mood. It puts the mood colour on
 * mToolbar and on the recent-apps task entry, and sets the status bar to that colour blended with
 * black. A null result keeps the mood_ok default.
 */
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

class ValuationMoodListener
        implements QueryTransaction.QueryResultSingleCallback<MMood> {
    final ValuationActivity activity;
    ValuationMoodListener(ValuationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleQueryResult(QueryTransaction transaction, MMood mood) {
        // Fetch current mood color from resources.
        int color = ContextCompat.getColor(activity, R.color.mood_ok);// Default
        if (mood != null) {
            // The value plus 3 gives the index, so -3 maps to index 0 and 0 to index 3. The value
            // must keep the index inside the array.
            color = activity.getResources().getIntArray(R.array.colors_mood_array)[mood.getValue() + 3];
        }

        // Update toolbar.
        activity.mToolbar.setBackgroundColor(color);

        // Update status bar.
        Window window = activity.getWindow();
        // setStatusBarColor has no effect unless this flag is on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorBlender.blend(
                color, Color.BLACK, 0.8F
        ));

        // Update task description.
        ActivityManager.TaskDescription taskDesc = new ActivityManager.TaskDescription(
                activity.getString(R.string.app_name),
                ((BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.ic_notification)).getBitmap(),
                color);
        // ic_notification has to be a bitmap resource, since the cast above throws otherwise.
        activity.setTaskDescription(taskDesc);
    }
}
