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

/**
 * Recolors the toolbar, tab layout, status bar and recents entry for the mood. A null mood falls
 * back to mood_ok.
 */
class WarningSignsMoodListener implements QueryResultSingleCallback<MMood> {

    final WarningSignsActivity activity;

    WarningSignsMoodListener(WarningSignsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSingleQueryResult(QueryTransaction tag, MMood moodDB) {
        int colorMoodOk = ContextCompat.getColor(activity,R.color.mood_ok);
        int color;
        if (moodDB == null) {
            color = colorMoodOk;

        } else {
            int[] moodColors = activity.getResources().getIntArray(R.array.colors_mood_array);
            // The index is value + 3, so value -3 reads index 0 and value 2 reads index 5.
            // Out-of-range values throw.
            color = moodColors[moodDB.getValue() + 3];
        }

        activity.mToolbar.setBackgroundColor(color);
        activity.mTabLayout.setBackgroundColor(color);
        Window window = activity.getWindow();
        // Needed before setStatusBarColor, which has no effect without it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorBlender.blend(color, Color.BLACK, 0.8f));

        // ic_notification must be a bitmap drawable, or the cast throws.
        ActivityManager.TaskDescription TD = new ActivityManager.TaskDescription(activity.getString(R.string.app_name),
                ((BitmapDrawable) ContextCompat.getDrawable(activity ,R.drawable.ic_notification)).getBitmap(),
                color);

        activity.setTaskDescription(TD);
    }
}
