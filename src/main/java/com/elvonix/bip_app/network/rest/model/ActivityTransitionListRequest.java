/*
 * Wraps the list so Gson sends it under the one key activity_transition_list.
 */
package com.elvonix.bip_app.network.rest.model;

import com.elvonix.bip_app.model.MActivityTransition;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of ApiV1.saveActivityTransitions: one batch of activity transitions.
 */
public class ActivityTransitionListRequest {

    @Expose
    @SerializedName("activity_transition_list")
    private List<MActivityTransition> activityTransitionList;

    /**
     * The list is stored as given, not copied, so changes made to it before serialization are
     * sent.
     */
    public ActivityTransitionListRequest(List<MActivityTransition> activityTransitionList) {
        this.activityTransitionList = activityTransitionList;
    }
}
