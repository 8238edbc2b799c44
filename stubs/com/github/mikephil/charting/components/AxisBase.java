// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Axis settings as plain fields. Grid dash lengths are not kept; a NaN bound means not set. */
public abstract class AxisBase {
    private IAxisValueFormatter valueFormatter;
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private boolean drawGridLines = true;
    private boolean enabled = true;

    public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { }
}
