/*
 * Colours the pairing screen's toolbar, status bar and recents entry from the mood returned by a
 * DBFlow single-result query, falling back to mood_ok when the result is null.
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

class MoodToolbarCallback implements QueryResultSingleCallback<MMood> {
    final DoctorPairingActivity activity;

    MoodToolbarCallback(DoctorPairingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleQueryResult(QueryTransaction task, MMood result) {
        int backgroundColor = ContextCompat.getColor(this.activity, R.color.mood_ok);
        if (result != null) {
            // shift the mood value into the colour array's index range
            backgroundColor = this.activity.getResources().getIntArray(R.array.colors_mood_array)[result.getValue() + 3];
        }
        this.activity.mToolbar.setBackgroundColor(backgroundColor);
        Window window = this.activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar gets ColorBlender's mix of the toolbar colour with black at 0.8. It is
        // drawn because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set just before.
        window.setStatusBarColor(ColorBlender.blend(backgroundColor, Color.BLACK, 0.8F));
        // The notification icon must be a BitmapDrawable for this cast to succeed.
        ActivityManager.TaskDescription taskDesc = new ActivityManager.TaskDescription(this.activity.getString(R.string.app_name), ((BitmapDrawable) ContextCompat.getDrawable(this.activity, R.drawable.ic_notification)).getBitmap(), backgroundColor);
        this.activity.setTaskDescription(taskDesc);
    }
}
