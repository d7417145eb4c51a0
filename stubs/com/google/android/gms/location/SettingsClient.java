// Stands in for Play services' SettingsClient: the settings check answers from Android's location providers.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * The check runs at once and the Task comes back already finished; Play services completes it
     * asynchronously.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationSettingsResult result = request.check(context);
        return result.getStatus().isSuccess() ? Tasks.forResult(new LocationSettingsResponse(result.states))
                : Tasks.<LocationSettingsResponse>forException(new ResolvableApiException(result.getStatus()));
    }
}
