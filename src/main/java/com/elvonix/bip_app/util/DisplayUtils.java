package com.elvonix.bip_app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts between dp and pixels with the display density of the given context.
 */
public abstract class DisplayUtils {

    /**
     * Rounded to whole pixels, e.g. 8 dp at density 2.625 gives 21 px.
     */
    public static int dpToPx(int dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }

    public static float pxToDp(int px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / metrics.density;
    }
}
