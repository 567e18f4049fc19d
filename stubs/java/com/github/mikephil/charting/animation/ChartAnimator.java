/*
 * Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting, not served by the
 * registry). Own small implementation: the drawn share of a chart along x and y (no animation is
 * started here, so both stay 1).
 */
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = Math.max(0f, Math.min(1f, phase));
    }
}
