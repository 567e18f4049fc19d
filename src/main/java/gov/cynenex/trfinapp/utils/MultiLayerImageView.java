/*
 * Draws a base map bitmap scaled into a fixed rectangle, then stacks layer bitmaps on top using
 * the same source and destination rectangles so they line up with the base. init loads the base
 * and computes both rectangles from screen metrics at construction. setIds chooses the layers, and
 * setEmptyMap swaps in another base image and rectangles. onDraw reads this shared state on every
 * redraw.
 */
package gov.cynenex.trfinapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;

/**
 * <p>用來繪製圖層的台灣地圖 View。</p>
 */
public class MultiLayerImageView extends View {
    
    /**
     * 繪製基本臺灣地圖所需圖片
     */
    private Bitmap mTwBase;
    
    /**
     * 用來指定繪製圖片的哪部分
     */
    private Rect mSrcRect;
    
    /**
     * 用來指定圖片繪製到畫面上的範圍
     */
    private Rect mDstRect;
    
    /**
     * 由 canvas 繪製的圖片 ID，null 為不繪製
     */
    private int[] mIds;

    public MultiLayerImageView(Context context) {
        super(context);
        init();
    }

    public MultiLayerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLayerImageView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MultiLayerImageView(Context context, AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMap(canvas);
    }

    /**
     * 將指定 IDs 的圖片加入繪製列表
     * @param idList 圖片 IDs
     */
    public void setIds(int[] idList) {
        // Does not invalidate, so new layers appear only on the next redraw; ids of 0 or less are
        // skipped.
        mIds = idList;
    }
    
    private void init() {
        // 載入繪製基本地圖元件圖片
        mTwBase = decodeBitmap(getContext(), R.drawable.tw_base);
        
        // 計算繪製的範圍
        Resources res = getContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Leaves 35dp on each side and makes the rectangle 1.6 times as tall as it is wide. For
        // example, at 1080px width and density 2 the padding is 70, so the rectangle spans 70 to
        // 1010 across and 0 to 1504 down.
        int padding = (int) (dm.density * 70.0f) / 2;
        mSrcRect = new Rect(0, 0,
                mTwBase.getWidth(), mTwBase.getHeight());
        mDstRect = new Rect(padding, 0,
                (dm.widthPixels - padding),
                (int) ((dm.widthPixels - (1 * 70 * dm.density)) * 1.6));
    }
    
    private void drawMap(Canvas canvas) {
        Context context = getContext();
        
        // 繪製基本地圖
        canvas.drawBitmap(mTwBase, mSrcRect, mDstRect, null);
        
        // 繪製圖層
        if(null != mIds) {
            for(int id : mIds) {
                if(id > 0) {
                    // Layers are decoded on each draw and recycled right after, so no layer bitmap
                    // is held between frames; each uses the base image's source rectangle.
                    Bitmap bitmap = decodeBitmap(context, id);
                    canvas.drawBitmap(bitmap, mSrcRect, mDstRect, null);
                    bitmap.recycle();
                }
            }
        }
    }

    private static Bitmap decodeBitmap(Context context, int id) {
        if(0 >= id) {
            return null;
        }
        
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false keeps the resource at its stored pixel size rather than scaling it by
        // screen density, so the source rectangle covers the real bitmap.
        options.inScaled = false;
        return BitmapFactory.decodeResource(context.getResources(),
                id, options);
    }

    public void setEmptyMap() {
        LogUtil.e("appdev", "setEmptyMap");
        // 載入繪製基本地圖元件圖片
        mTwBase = decodeBitmap(getContext(), R.drawable.icon_taiwan);

        // 計算繪製的範圍
        Resources res = getContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Centers a 270dp by 430dp area. For example, at 1080px width and density 2 it spans 270
        // to 810 across and 0 to 860 down.
        int padding = (int) ( (dm.widthPixels -  (270.0f * dm.density)) / 2);
        mSrcRect = new Rect(0, 0,
                mTwBase.getWidth(), mTwBase.getHeight());
        mDstRect = new Rect(padding, 0,
                padding + (int) (270.0f * dm.density),
                (int) (430 * dm.density));

        invalidate();
    }
}
