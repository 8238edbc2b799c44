// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.components;

/** Only the label position is kept: label count, zero line, limit-line order and top space are not. */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private YAxisLabelPosition position;

    public void setPosition(YAxisLabelPosition position) { this.position = position; }
    public YAxisLabelPosition getPosition() { return position; }
    public void setLabelCount(int count, boolean force) { }
    public void setDrawZeroLine(boolean enabled) { }
    public void setDrawLimitLinesBehindData(boolean enabled) { }
    public void setSpaceTop(float percent) { }
}
