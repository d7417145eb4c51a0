/*
 * Animator update listener that turns each frame's animated fraction into a color between two
 * fixed colors and pushes it onto a StateTransitionView.
 */
package com.elvonix.bip_app.views;

import android.animation.ValueAnimator;

import com.elvonix.bip_app.util.ColorBlender;

class FloatValueListener implements ValueAnimator.AnimatorUpdateListener {
    final StateTransitionView owner;
    final int startValue;
    final int endValue;
    FloatValueListener(StateTransitionView stateView, int startValue, int endValue) {
        this.owner = stateView;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield Float values; any other type throws ClassCastException at this
        // cast.
        Float amount = (Float)valueAnimator.getAnimatedValue();
        int blendedColor = ColorBlender.blend(startValue, endValue, amount);
        this.owner.setAnimatedColor(blendedColor);
    }
}
