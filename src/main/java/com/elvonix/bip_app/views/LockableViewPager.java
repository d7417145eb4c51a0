/*
 * Keeps one LockMode and checks it on every touch event; when the mode forbids touch, events never
 * reach ViewPager, so no swipe changes the page, while page changes made in code still work.
 */
package com.elvonix.bip_app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be locked. The lock mode also tells the hosting activity whether
 * page commands (back, next) are allowed.
 */
public class LockableViewPager extends ViewPager {

    public enum LockMode {
        UNLOCKED(true, true),
        /**
         * Blocks swiping but still allows the back and next commands.
         */
        TOUCH_LOCKED(false, true);

        private final boolean touchAllowed;
        private final boolean commandsAllowed;

        LockMode(boolean touchAllowed, boolean commandsAllowed) {
            this.touchAllowed = touchAllowed;
            this.commandsAllowed = commandsAllowed;
        }

        public boolean allowsCommands() {
            return commandsAllowed;
        }
    }

    private LockMode lockMode = LockMode.UNLOCKED;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockMode getLockMode() {
        return lockMode;
    }

    public void setLockMode(LockMode lockMode) {
        this.lockMode = lockMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so with touch locked super is never called and the pager neither
        // steals drags from its children nor starts its own; onTouchEvent below does the same for
        // events sent straight to the pager.
        return lockMode.touchAllowed && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return lockMode.touchAllowed && super.onTouchEvent(event);
    }
}
