/*
 * Themes ValuationIntroActivity from a DBFlow single-row mood query. One colour is chosen, either
 * mood_ok when no row exists or the array entry for the mood value. That colour is applied to the
 * toolbar, the robot image tint, the status bar and the recents task entry, all in one callback.
 */
package com.elvonix.bip_app.activities;

import android.app.ActivityManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;
import android.view.WindowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import androidx.core.content.ContextCompat;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.util.ColorBlender;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction.QueryResultSingleCallback;

class ValuationIntroMoodListener implements QueryResultSingleCallback<MMood> {

    final ValuationIntroActivity activity;

    ValuationIntroMoodListener(ValuationIntroActivity activity) {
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
            // The mood value plus 3 is the array index, so a value of 0 selects element 3 and -1
            // selects element 2. The array must have an entry for every stored value, or this line
            // throws.
            color = moodColors[moodDB.getValue() + 3];
        }
        activity.mToolbar.setBackgroundColor(color);
        // SRC_IN keeps the image's alpha shape but paints every visible pixel in the mood colour.
        activity.mIvRobo.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        Window window = activity.getWindow();
        // Without this flag the status bar colour set on the next line is not drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorBlender.blend(color, Color.BLACK, 0.8f));

        // The ic_notification resource must be a BitmapDrawable for the cast to succeed.
        ActivityManager.TaskDescription TD = new ActivityManager.TaskDescription(
                activity.getString(R.string.app_name),
                ((BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.ic_notification)).getBitmap(),
                color);

        activity.setTaskDescription(TD);
    }
}
