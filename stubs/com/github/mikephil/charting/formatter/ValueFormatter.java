/*
 * Stand-in for MPAndroidChart's value formatter (see LineChart): turns a value into the text shown
 * for it.
 */
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
