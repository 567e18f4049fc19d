/*
 * Produces a Bitmap from a drawable resource. A bitmap-backed drawable hands back its own bitmap;
 * any other drawable is painted onto a new canvas of its intrinsic size.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Turns a drawable resource (bitmap or vector) into a Bitmap, e.g. for map marker icons.
 */
public class ImageResourceUtil {

    public static Bitmap getBitmap(Context context, @DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // Both checks are needed because a BitmapDrawable can hold no bitmap, and such a drawable
        // falls through to the drawing path.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // 向量圖等沒有固定尺寸時以 1x1 繪製
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole bitmap, so the drawable fills it: a 48×48 px vector draws
        // edge to edge, and ARGB_8888 keeps its transparent areas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
