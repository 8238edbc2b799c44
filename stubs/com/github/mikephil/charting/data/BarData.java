// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth;

    public BarData(List<IBarDataSet> dataSets) { super(dataSets); }

    public void setBarWidth(float width) { barWidth = width; }
    public float getBarWidth() { return barWidth; }
}
