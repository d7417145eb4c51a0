package com.elvonix.bip_app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Draws drawables into bitmaps, e.g. for map marker icons.
 */
public abstract class DrawableUtil {

    /**
     * The drawable is scaled to the given size in pixels.
     */
    public static Bitmap getBitmap(Context context, int drawableId, int width, int height) {
        return draw(ContextCompat.getDrawable(context, drawableId), width, height);
    }

    /**
     * Keeps the drawable's own size.
     */
    public static Bitmap toBitmap(Context context, int drawableId) {
        return drawableToBitmap(ContextCompat.getDrawable(context, drawableId));
    }

    /**
     * A null drawable gives null. Drawables without an intrinsic size are drawn at 1 x 1.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return draw(drawable, Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1));
    }

    private static Bitmap draw(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
