// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** Takes no touch: listeners, highlights and touch settings are not kept. */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnChartGestureListener(OnChartGestureListener l) { }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { }
    public void highlightValues(Highlight[] highs) { }
    public void setTouchEnabled(boolean enabled) { }
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
}
