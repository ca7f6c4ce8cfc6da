/*
 * Stand-in for MPAndroidChart's chart components (see LineChart): a part of the chart that can be
 * switched off. Nothing is drawn here, so switching has no effect.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }
}
