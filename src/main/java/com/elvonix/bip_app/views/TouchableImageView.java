/*
 * AppCompatImageView subclass whose constructors pass straight through; performClick is overridden
 * only to return the superclass result, so clicks behave exactly as in the parent class.
 */
package com.elvonix.bip_app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchableImageView extends AppCompatImageView {
    public TouchableImageView(Context context) {
        super(context);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public TouchableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
