// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/** What a data set gives back to tests: its entries, label, value formatter and colours. */
public interface IDataSet<T extends Entry> {
    List<T> getValues();
    int getEntryCount();
    T getEntryForIndex(int index);
    String getLabel();
    IValueFormatter getValueFormatter();
    List<Integer> getColors();
}
