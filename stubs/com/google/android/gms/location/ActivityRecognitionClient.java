// Stands in for Play services' ActivityRecognitionClient: activities are derived from the speed of fed locations (LocationServices).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ActivityRecognitionClient {
    private final Context context;

    ActivityRecognitionClient(Context context) {
        this.context = context;
    }

    /**
     * The returned task has already succeeded; Play services completes it asynchronously.
     */
    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        LocationServices.addTransitions(context, request, pendingIntent);
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent) {
        LocationServices.remove(pendingIntent);
        return Tasks.forResult(null);
    }
}
