/*
 * Formats each point's value label with a DecimalFormat in the default locale, built anew on every
 * call. The default pattern keeps up to three decimals and drops trailing zeros, so 66.66667
 * prints as 66.667 and 50.0 prints as 50.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

class ScoreValueFormatter implements IValueFormatter {
    final ScoreHistoryActivity activity;

    ScoreValueFormatter(ScoreHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return new DecimalFormat().format(value);
    }
}
