/*
 * Update listener that forwards each integer animator frame to the owner's setAnimatedValue; the
 * animator must produce Integer values or the cast throws.
 */
package com.elvonix.bip_app.views;

import android.animation.ValueAnimator;

class StateProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final StateTransitionView owner;
    StateProgressListener(StateTransitionView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        this.owner.setAnimatedValue(((Integer) animator.getAnimatedValue()).intValue());
    }
}
