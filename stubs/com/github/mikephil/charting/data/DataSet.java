// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.data;

import android.content.Context;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** Common base of the data sets: keeps entries, label and value formatter. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> values;
    private final String label;
    private IValueFormatter valueFormatter;

    protected DataSet(List<T> values, String label) { this.values = values; this.label = label; }

    @Override public int getEntryCount() { return values.size(); }
    @Override public T getEntryForIndex(int index) { return values.get(index); }
    @Override public String getLabel() { return label; }
    @Override public IValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(IValueFormatter f) { valueFormatter = f; }

    /** Icons, colours and text sizes are not kept. */
    public void setDrawIcons(boolean enabled) { }
    public void setColor(int color) { }
    public void setColors(int[] colorResIds, Context context) { }
    public void setValueTextSize(float size) { }
}
