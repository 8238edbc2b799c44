// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Axis formatter and bounds as plain fields; a NaN bound means not set. Grid settings and the enabled flag are not kept. */
public abstract class AxisBase {
    private IAxisValueFormatter valueFormatter;
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;

    public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setDrawGridLines(boolean enabled) { }
    public void setEnabled(boolean enabled) { }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { }
}
