/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting, not served by the registry).
 * Own small implementation: when enabled, the chart draws a colour mark and label per line.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
