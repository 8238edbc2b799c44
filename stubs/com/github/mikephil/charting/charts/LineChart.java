// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends Chart<LineData> {
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener valueSelectedListener;
    private Highlight[] highlighted;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnChartGestureListener(OnChartGestureListener l) { gestureListener = l; }
    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { valueSelectedListener = l; }
    public OnChartValueSelectedListener getOnChartValueSelectedListener() { return valueSelectedListener; }
    public void highlightValues(Highlight[] highs) { highlighted = highs; }
    public Highlight[] getHighlighted() { return highlighted; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public boolean isScaleEnabled() { return scaleEnabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }
}
