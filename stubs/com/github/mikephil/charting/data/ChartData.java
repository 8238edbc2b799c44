// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** Common base of the chart data: keeps the data sets, value formatter and highlight flag. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;
    private IValueFormatter valueFormatter;
    private boolean highlightEnabled = true;

    protected ChartData(List<T> dataSets) { this.dataSets = dataSets; }

    public List<T> getDataSets() { return dataSets; }
    public T getDataSetByIndex(int index) { return dataSets.get(index); }
    public void setValueFormatter(IValueFormatter f) { valueFormatter = f; }
    public IValueFormatter getValueFormatter() { return valueFormatter; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public boolean isHighlightEnabled() { return highlightEnabled; }

    /** Text sizes are not kept. */
    public void setValueTextSize(float size) { }
}
