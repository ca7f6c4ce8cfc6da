/*
 * Stand-in for MPAndroidChart's YAxis (see LineChart). Nothing is drawn here, so its settings have
 * no effect.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class YAxis extends ComponentBase {

    public void setStartAtZero(boolean startAtZero) {
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
    }

    /**
     * Which axis a data set's values are read against.
     */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
