// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** Common base of the chart data: keeps the data sets and value formatter. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;
    private IValueFormatter valueFormatter;

    protected ChartData(List<T> dataSets) { this.dataSets = dataSets; }

    public T getDataSetByIndex(int index) { return dataSets.get(index); }
    public void setValueFormatter(IValueFormatter f) { valueFormatter = f; }
    public IValueFormatter getValueFormatter() { return valueFormatter; }

    /** The highlight flag and text sizes are not kept. */
    public void setHighlightEnabled(boolean enabled) { }
    public void setValueTextSize(float size) { }
}
