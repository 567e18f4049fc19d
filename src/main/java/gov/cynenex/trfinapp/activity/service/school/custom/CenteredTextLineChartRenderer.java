/*
 * Draws line chart value labels centred horizontally over their data points by shifting each label
 * left by half its measured width before the base renderer draws it.
 */
package gov.cynenex.trfinapp.activity.service.school.custom;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line chart renderer that draws each value label horizontally centred over its point.
 */
public class CenteredTextLineChartRenderer extends LineChartRenderer {

    public CenteredTextLineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        // 以文字寬度的一半左移，讓數值置中於點上方
        mValuePaint.setTextAlign(Paint.Align.LEFT);
        // Left alignment makes x the label's left edge, so the offset centres it: a label 30 px
        // wide at a point with x = 100 starts at 85 and ends at 115.
        super.drawValue(c, valueText, x - mValuePaint.measureText(valueText) / 2f, y, color);
    }
}
