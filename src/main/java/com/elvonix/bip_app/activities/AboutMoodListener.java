/*
 * Colours the About screen from the result of a DBFlow single-row mood query. A mood colour is
 * chosen once, or the default mood_ok colour is used when the query found no row. That colour then
 * feeds both the status bar and the task entry shown in the recents list.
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

class AboutMoodListener implements QueryResultSingleCallback<MMood> {

    final AboutActivity activity;

    @Override
    public void onSingleQueryResult(QueryTransaction tag, MMood MMood) {

        // This is the fallback colour, and it is replaced below only when a mood row came back.
        int color = ContextCompat.getColor(activity, R.color.mood_ok);
        if (MMood != null) {
            int[] moodColors = activity.getResources().getIntArray(R.array.colors_mood_array);
            // The stored value is offset by 3 to form an array index, so a value of -3 reads index
            // 0 and a value of 0 reads index 3. Any value that lands outside the array throws.
            color = moodColors[MMood.getValue() + 3];
        }

        Window window = activity.getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorBlender.blend(color, Color.BLACK, 0.8f));

        // The cast requires ic_notification to resolve to a BitmapDrawable, or it throws
        // ClassCastException.
        ActivityManager.TaskDescription TD = new ActivityManager.TaskDescription(activity.getString(R.string.app_name),
                ((BitmapDrawable) ContextCompat.getDrawable(activity ,R.drawable.ic_notification)).getBitmap(),
                color);

        activity.setTaskDescription(TD);
    }

    AboutMoodListener(AboutActivity activity) {
        this.activity = activity;
    }
}
