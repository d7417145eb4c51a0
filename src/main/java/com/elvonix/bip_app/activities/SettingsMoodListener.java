/*
 * Colours the settings screen from a single mood result. Unlike the other mood listeners, it
 * leaves the toolbar alone and only sets the status bar (mood colour blended with black) and the
 * task description colour. A null mood uses mood_ok.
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

class SettingsMoodListener
        implements QueryTransaction.QueryResultSingleCallback<MMood> {
    final SettingsActivity activity;
    SettingsMoodListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleQueryResult(QueryTransaction transaction, MMood mood) {
        // Fetch current mood color from resources.
        int color = ContextCompat.getColor(activity, R.color.mood_ok);// Default
        if (mood != null) {
            // Index is the value plus 3, so -3 reads index 0 and 0 reads index 3. The value must
            // fall within the array's size.
            color = activity.getResources().getIntArray(R.array.colors_mood_array)[mood.getValue() + 3];
        }

        // Update status bar.
        Window window = activity.getWindow();
        // Without this flag the setStatusBarColor call below has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorBlender.blend(
                color, Color.BLACK, 0.8F
        ));

        // Update task description.
        ActivityManager.TaskDescription taskDesc = new ActivityManager.TaskDescription(
                activity.getString(R.string.app_name),
                ((BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.ic_notification)).getBitmap(),
                color);
        // This call relies on ic_notification being a bitmap resource, or the cast above throws.
        activity.setTaskDescription(taskDesc);
    }
}
