/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, not served by the
 * registry). Own small implementation: the on/off switch of the chart's description; this
 * stand-in carries no description text, so an enabled description draws nothing.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
