package com.gmail.springgroveapps.quizapplication.activities.stats.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels an axis value as a whole percent, so 50 gives "50%".
 */
public class PercentAxisFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return Math.round(value) + "%";
    }
}
