package gov.cynenex.trfinapplication.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Captures a view as a PNG image for sharing.
 */
public class ScreenshotUtil {

    /**
     * Draws view into a bitmap, over background when one is given (e.g. a map snapshot, which the
     * view itself cannot draw), saves it to the image store and returns its content Uri; null when
     * the view has no size or the image cannot be saved.
     */
    public static Uri cacheViewFromView(Context context, View view, Bitmap background) {
        try {
            if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            if (background != null) {
                canvas.drawBitmap(background, 0, 0, null);
            }
            view.draw(canvas);
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "screenshot_" + System.currentTimeMillis(), null);
            return path == null ? null : Uri.parse(path);
        } catch (Exception e) {
            LogUtil.e("ScreenshotUtil", String.valueOf(e.getMessage()));
            return null;
        }
    }
}
