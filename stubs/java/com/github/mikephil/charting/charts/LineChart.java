/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served by the
 * registry). Own small implementation: a view that scales its LineData into the content area
 * and has its renderer draw the lines, circles and values; it can also draw plain axis lines and
 * a legend, and shows the no-data text when it has no data. No touch gestures.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {

    /** Share of the value range left free above and below the lines. */
    private static final float SPACE = 0.15f;

    private LineData mData;
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private LineChartRenderer mRenderer;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    /**
     * These flags are only stored and never read, so no gesture is ever handled. In the library,
     * touch and scale settings turn on dragging and pinch zoom.
     */
    private boolean mScaleEnabled = true;
    private boolean mTouchEnabled = true;
    private String mNoDataText = "No chart data available.";
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mAxisPaint.setColor(Color.GRAY);
        mAxisPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Drops the data; the chart then shows the no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void setRenderer(LineChartRenderer renderer) {
        mRenderer = renderer;
    }

    public LineChartRenderer getRenderer() {
        return mRenderer;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    private float yChartMin() {
        float range = Math.max(mData.getYMax() - mData.getYMin(), 1f);
        return mData.getYMin() - range * SPACE;
    }

    private float yChartMax() {
        float range = Math.max(mData.getYMax() - mData.getYMin(), 1f);
        return mData.getYMax() + range * SPACE;
    }

    /** Pixel position of a value pair inside the content area. */
    public MPPointF getPixelForValues(float x, float y) {
        // This takes no axis argument and returns MPPointF, while the library's method takes an
        // axis dependency and returns MPPointD. Here both y axes share one padded range.
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        float px = xMax > xMin
                ? mViewPortHandler.contentLeft() + (x - xMin) / (xMax - xMin) * mViewPortHandler.contentWidth()
                : mViewPortHandler.contentLeft() + mViewPortHandler.contentWidth() / 2f;
        float yMin = yChartMin();
        float yMax = yChartMax();
        float py = mViewPortHandler.contentBottom() - (y - yMin) / (yMax - yMin) * mViewPortHandler.contentHeight();
        return MPPointF.getInstance(px, py);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Utils.convertDpToPixel(16f);
        float top = Utils.convertDpToPixel(24f);
        float bottom = Utils.convertDpToPixel(mLegend.isEnabled() ? 24f : 12f);
        // Fixed dp margins are used here, whereas the library computes the content offsets from
        // the sizes of the legend and the axis labels.
        mViewPortHandler.setChartDimens(w, h, side, top, side, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawAxes(canvas);
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    /**
     * Only the axis lines are drawn here, but by default the library also draws axis labels and
     * grid lines.
     */
    private void drawAxes(Canvas canvas) {
        ViewPortHandler v = mViewPortHandler;
        if (mXAxis.isEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? v.contentBottom() : v.contentTop();
            canvas.drawLine(v.contentLeft(), y, v.contentRight(), y, mAxisPaint);
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(v.contentLeft(), v.contentTop(), v.contentLeft(), v.contentBottom(), mAxisPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(v.contentRight(), v.contentTop(), v.contentRight(), v.contentBottom(), mAxisPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        float size = Utils.convertDpToPixel(8f);
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - Utils.convertDpToPixel(8f);
        Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (LineDataSet set : mData.getDataSets()) {
            mark.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, mark);
            x += size + Utils.convertDpToPixel(4f);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, mAxisPaint);
            x += mAxisPaint.measureText(label) + Utils.convertDpToPixel(12f);
        }
    }
}
