/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting, not served by the registry).
 * Own small implementation: whether the chart draws a y axis line on its side.
 */
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
