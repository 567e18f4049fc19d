/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting, not served by the registry).
 * Own small implementation: whether and where the chart draws its x axis line.
 */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
