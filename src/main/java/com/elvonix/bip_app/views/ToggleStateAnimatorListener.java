/*
 * Lifecycle listener for a StateTransitionView toggle animation: on start it moves a stable ACTIVE
 * or INACTIVE state into the matching transitioning state, on end it settles into the target state
 * with the end value and color, and on cancel it reverts to the source state with the cancel value
 * and color. Both end and cancel also clear owner.currentAnimator.
 */
package com.elvonix.bip_app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ToggleStateAnimatorListener extends AnimatorListenerAdapter {
    final StateTransitionView owner;
    final int cancelProgress;
    final int cancelValue;
    final int endProgress;
    final int endValue;

    ToggleStateAnimatorListener(StateTransitionView owner, int endValue, int endProgress, int cancelValue, int cancelProgress) {
        super();
        this.owner = owner;
        this.endValue = endValue;
        this.endProgress = endProgress;
        this.cancelValue = cancelValue;
        this.cancelProgress = cancelProgress;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled transition falls back to the state it started from
        if (!this.owner.state.isStable()) {
            this.owner.state = this.owner.state.transitioningFrom();
        }
        this.owner.setAnimatedValue(this.cancelValue);
        this.owner.setAnimatedColor(this.cancelProgress);
        // Both handlers drop the owner's reference to the animator once it stops, whichever way it
        // stopped.
        this.owner.currentAnimator = null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel. By then the state is already
        // stable, so this branch leaves the cancel-time state, value and colour in place.
        if (!this.owner.state.isStable()) {
            this.owner.state = this.owner.state.transitioningTo();
            this.owner.setAnimatedValue(this.endValue);
            this.owner.setAnimatedColor(this.endProgress);
        }
        this.owner.currentAnimator = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Any other state, such as one already transitioning, is left unchanged.
        if (this.owner.state == StateTransitionView.TransitionState.INACTIVE) {
            this.owner.state = StateTransitionView.TransitionState.TRANSITIONING_TO_ACTIVE;
        } else if (this.owner.state == StateTransitionView.TransitionState.ACTIVE) {
            this.owner.state = StateTransitionView.TransitionState.TRANSITIONING_TO_INACTIVE;
        }
    }
}
