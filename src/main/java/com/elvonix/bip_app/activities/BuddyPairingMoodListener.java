/*
 * Applies the latest mood from a DBFlow single-row query to BuddyPairingActivity. The toolbar, the
 * status bar and the recents task entry all take one colour. That colour is indexed from
 * colors_mood_array by mood value, or is mood_ok when no row exists.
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

class BuddyPairingMoodListener implements QueryResultSingleCallback<MMood> {
    @Override
    public void onSingleQueryResult(QueryTransaction tag, MMood MMood) {
        int color = ContextCompat.getColor(activity,R.color.mood_ok);
        if (MMood != null) {
            int[] moodColors = activity.getResources().getIntArray(R.array.colors_mood_array);
            // Mood values are shifted by 3 into array positions, for example -3 to index 0 and 2
            // to index 5. Values outside the array throw ArrayIndexOutOfBoundsException.
            color = moodColors[MMood.getValue() + 3];
        }
        // The toolbar gets the plain colour, while the status bar below gets a version mixed with
        // black.
        activity.mToolbar.setBackgroundColor(color);

        Window window = activity.getWindow();
        // This flag is a precondition for setStatusBarColor to have any visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorBlender.blend(color,Color.BLACK,0.8f));

        // ic_notification must be a BitmapDrawable for this cast and getBitmap to succeed.
        ActivityManager.TaskDescription TD = new ActivityManager.TaskDescription(activity.getString(R.string.app_name),
                ((BitmapDrawable) ContextCompat.getDrawable(activity,R.drawable.ic_notification)).getBitmap(),
                color);

        activity.setTaskDescription(TD);
    }

    final BuddyPairingActivity activity;

    BuddyPairingMoodListener(BuddyPairingActivity activity) {
        this.activity = activity;
    }
}
