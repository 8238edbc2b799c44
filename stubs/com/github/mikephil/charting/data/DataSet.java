// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.data;

import android.content.Context;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Common base of the data sets: keeps entries, label, value formatter and colours. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private IValueFormatter valueFormatter;
    private boolean drawIcons = true;

    protected DataSet(List<T> values, String label) { this.values = values; this.label = label; }

    @Override public List<T> getValues() { return values; }
    @Override public int getEntryCount() { return values.size(); }
    @Override public T getEntryForIndex(int index) { return values.get(index); }
    @Override public String getLabel() { return label; }
    @Override public IValueFormatter getValueFormatter() { return valueFormatter; }
    @Override public List<Integer> getColors() { return colors; }

    public void setValueFormatter(IValueFormatter f) { valueFormatter = f; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public boolean isDrawIconsEnabled() { return drawIcons; }
    public void setColor(int color) { colors.clear(); colors.add(color); }

    /** Resolves each colour resource id through the context and keeps the resulting colours. */
    @SuppressWarnings("deprecation")
    public void setColors(int[] colorResIds, Context context) {
        colors.clear();
        for (int id : colorResIds) {
            colors.add(context.getResources().getColor(id));
        }
    }

    /** Text sizes are not kept. */
    public void setValueTextSize(float size) { }
}
