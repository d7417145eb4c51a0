package com.elvonix.bip_app.util;

import android.graphics.Color;

/**
 * Color blender to blend colors for interpolated (or similar) visualization
 *
 */
public abstract class ColorBlender
{
    /**
     * Blend colors a and b.
     *
     * @param a Color a
     * @param b Color b
     * @param ratio Interpolation value from 0 to 1, values outside this range
     *              lead to an exception ({@code IllegalArgumentException}).
     * @return Resulting color as a blend of a and b
     */
    public static int blend(int a, int b, float ratio) {
        // NaN fails both comparisons and gets through. Every channel then casts to 0, giving fully
        // transparent black.
        if (ratio > 1f || ratio < 0f) {
            throw new IllegalArgumentException("ratio must be between 0 and 1 (inclusive)");
        }

        // ratio weights a: 1 gives a, 0 gives b. Example: black over white at 0.25 gives 191 per
        // RGB channel (255·0.75 truncated).
        float ainv = 1f - ratio;
        int a_a = (int)( (float)Color.alpha(a) * ratio + (float)Color.alpha(b) * ainv );
        int a_r = (int)( (float)Color.red(a) * ratio + (float)Color.red(b) * ainv );
        int a_g = (int)( (float)Color.green(a) * ratio + (float)Color.green(b) * ainv );
        int a_b = (int)( (float)Color.blue(a) * ratio + (float)Color.blue(b) * ainv );

        return Color.argb(a_a, a_r, a_g, a_b);
    }
}
