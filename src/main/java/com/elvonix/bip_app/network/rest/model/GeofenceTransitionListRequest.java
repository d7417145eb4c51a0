/*
 * Wraps the list so Gson sends it under the one key geofence_transition_list.
 */
package com.elvonix.bip_app.network.rest.model;

import com.elvonix.bip_app.model.MGeofenceTransition;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of ApiV1.saveGeofenceTransitions: one batch of geofence transitions.
 */
public class GeofenceTransitionListRequest {

    @Expose
    @SerializedName("geofence_transition_list")
    private List<MGeofenceTransition> geofenceTransitionList;

    /**
     * The list is stored as given, not copied, so changes made to it before serialization are
     * sent.
     */
    public GeofenceTransitionListRequest(List<MGeofenceTransition> geofenceTransitionList) {
        this.geofenceTransitionList = geofenceTransitionList;
    }
}
