/*
 * Resolves a theme attribute of a Context to a resource id or a colour, reading it through a
 * one-slot TypedArray that each method recycles after reading.
 */
package gov.cynenex.trfinapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public class StyleDrawableUtil {

    //依主題設定取得attr Bg的resId，後續可用getDrawable取得drawable
    public static int getDrawableId(Context context, int attrId) {
        // Stays 0 for a null context. A non-null context whose theme gives the attribute no
        // resource yields -1.
        int drawableId = 0;
        if (context != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{attrId});
            drawableId = typedArray.getResourceId(0, -1);
            typedArray.recycle();
        }
        return drawableId;
    }

    /**
     * Returns black for a null context or when the attribute holds no resource id.
     */
    public static int getColor(Context context, int attrId) {
        int color = Color.BLACK;
        if (context != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{attrId});
            int resId = typedArray.getResourceId(0, -1);
            typedArray.recycle();
            if (resId != -1) {
                color = context.getResources().getColor(resId);
            }
        }
        return color;
    }

}
