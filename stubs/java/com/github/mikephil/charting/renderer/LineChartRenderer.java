/*
 * Stand-in for MPAndroidChart's LineChartRenderer (com.github.mikephil.charting, not served by the
 * registry). Own small implementation: draws each line of the chart's LineData, its point circles
 * and its value labels inside the chart's content area.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {

    protected final LineChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Number of entries of the set drawn under the animator's x phase. */
    protected int drawnCount(LineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
    }

    /** Pixel position of an entry, with the animator's y phase applied. */
    protected MPPointF toPixel(Entry e) {
        return mChart.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
    }

    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) return;
        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (LineDataSet set : data.getDataSets()) {
            int count = drawnCount(set);
            if (count < 2) continue;
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                MPPointF p = toPixel(set.getEntryForIndex(i));
                if (i == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            c.drawPath(path, mRenderPaint);
        }
        c.restore();
    }

    /** Draws the point circles, with a white hole when the set asks for one. */
    public void drawExtras(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) return;
        for (LineDataSet set : data.getDataSets()) {
            if (!set.isDrawCirclesEnabled()) continue;
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            for (int i = 0; i < drawnCount(set); i++) {
                MPPointF p = toPixel(set.getEntryForIndex(i));
                if (!mViewPortHandler.isInBounds(p.x, p.y)) continue;
                mCirclePaint.setColor(set.getCircleColor());
                c.drawCircle(p.x, p.y, radius, mCirclePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mCirclePaint.setColor(Color.WHITE);
                    c.drawCircle(p.x, p.y, radius / 2f, mCirclePaint);
                }
            }
        }
    }

    /** Draws each point's formatted value above it. */
    public void drawValues(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) return;
        for (LineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            float lift = Utils.convertDpToPixel(set.getCircleRadius()) + Utils.convertDpToPixel(4f);
            for (int i = 0; i < drawnCount(set); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = toPixel(e);
                if (!mViewPortHandler.isInBounds(p.x, p.y)) continue;
                drawValue(c, set.getValueFormatter().getFormattedValue(e.getY()), p.x, p.y - lift, set.getValueTextColor());
            }
        }
    }

    /** Draws one value text starting at x, with its baseline at y. */
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }
}
