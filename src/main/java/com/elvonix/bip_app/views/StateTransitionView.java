package com.elvonix.bip_app.views;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that animates between an inactive and an active state. While an animator runs, the state
 * is one of the transitioning values and the animator listeners set the drawn value and color.
 */
public class StateTransitionView extends View {

    public enum TransitionState {
        INACTIVE,
        TRANSITIONING_TO_ACTIVE,
        ACTIVE,
        TRANSITIONING_TO_INACTIVE;

        public boolean isStable() {
            return this == INACTIVE || this == ACTIVE;
        }

        /**
         * The stable state a transition started from; a stable state returns itself.
         */
        public TransitionState transitioningFrom() {
            if (this == TRANSITIONING_TO_ACTIVE) return INACTIVE;
            if (this == TRANSITIONING_TO_INACTIVE) return ACTIVE;
            return this;
        }

        /**
         * The stable state a transition ends in; a stable state returns itself.
         */
        public TransitionState transitioningTo() {
            if (this == TRANSITIONING_TO_ACTIVE) return ACTIVE;
            if (this == TRANSITIONING_TO_INACTIVE) return INACTIVE;
            return this;
        }
    }

    TransitionState state = TransitionState.INACTIVE;

    Animator currentAnimator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Drawn fill, 0 to 100 percent of the width.
     */
    private int value;

    public StateTransitionView(Context context) {
        super(context);
    }

    public StateTransitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setAnimatedColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    void setAnimatedValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * value / 100f, getHeight(), paint);
    }
}
