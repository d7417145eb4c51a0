// Stands in for Play services' ActivityTransitionRequest: the transitions an app wants to receive.
package com.google.android.gms.location;

import java.util.List;

public class ActivityTransitionRequest {
    private final List<ActivityTransition> transitions;

    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
        this.transitions = transitions;
    }

    boolean wants(int activityType, int transitionType) {
        for (ActivityTransition t : transitions) {
            if (t.activityType == activityType && t.transitionType == transitionType) {
                return true;
            }
        }
        return false;
    }
}
