/*
 * Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting, not served by the
 * registry). Own small implementation: turns a value into the label drawn beside its point.
 */
package com.github.mikephil.charting.formatter;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
