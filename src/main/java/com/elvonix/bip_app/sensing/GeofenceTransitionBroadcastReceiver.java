/*
 * Receives geofence transition broadcasts, logs receipt only when debugging is enabled, and passes
 * the intent unchanged to GeofenceTransitionJobIntentService, which reads the event, stores
 * transitions and builds location spans on its background worker.
 */
package com.elvonix.bip_app.sensing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.FeatureUtils;

public class GeofenceTransitionBroadcastReceiver  extends BroadcastReceiver {
    public static final String TAG = GeofenceTransitionBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (FeatureUtils.isDebugEnabled()) AppLogger.debug(TAG, "Received GeoFence LocationTransistion");
        // process the intent using a JobIntentService
        GeofenceTransitionJobIntentService.enqueueWork(context, intent);
    }
}
