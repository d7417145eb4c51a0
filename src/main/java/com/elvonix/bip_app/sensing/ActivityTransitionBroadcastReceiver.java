/*
 * Receives activity-transition broadcasts, logs receipt only when debugging is enabled, and passes
 * the intent unchanged to ActivityTransitionJobIntentService, which does the parsing, storing and
 * span building on its background worker.
 */
package com.elvonix.bip_app.sensing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.FeatureUtils;

public class ActivityTransitionBroadcastReceiver  extends BroadcastReceiver {
    public static final String TAG = ActivityTransitionBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (FeatureUtils.isDebugEnabled()) AppLogger.debug(TAG, "Received ActivityTransition");
        // process the intent using a JobIntentService
        ActivityTransitionJobIntentService.enqueueWork(context, intent);
    }
}
