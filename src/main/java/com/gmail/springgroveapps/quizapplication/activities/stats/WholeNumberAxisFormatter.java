/*
 * Labels an axis tick only when its value is whole. value % 1.0 is zero for 3.0, which Math.round
 * prints as 3, while 2.5 gets an empty label.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class WholeNumberAxisFormatter implements IAxisValueFormatter {
    final ScoreHistoryActivity activity;

    WholeNumberAxisFormatter(ScoreHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if(value % 1.0 == 0) {
            return ""+Math.round(value);
        }

        return "";
    }
}
