// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;

public interface OnChartGestureListener {
    void onChartGestureStart(MotionEvent me, ChartGesture lastPerformedGesture);
    void onChartGestureEnd(MotionEvent me, ChartGesture lastPerformedGesture);
    void onChartLongPressed(MotionEvent me);
    void onChartDoubleTapped(MotionEvent me);
    void onChartSingleTapped(MotionEvent me);
    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);
    void onChartScale(MotionEvent me, float scaleX, float scaleY);
    void onChartTranslate(MotionEvent me, float dX, float dY);
}
