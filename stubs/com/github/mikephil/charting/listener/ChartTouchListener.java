// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.listener;

/** Only holds the gesture kinds passed to OnChartGestureListener. */
public final class ChartTouchListener {
    public enum ChartGesture { SINGLE_TAP }

    private ChartTouchListener() { }
}
