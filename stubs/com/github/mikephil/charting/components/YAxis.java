// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.components;

/** The top space is a size and is not kept. */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private YAxisLabelPosition position;
    private int labelCount;
    private boolean forceLabels;
    private boolean drawZeroLine;
    private boolean drawLimitLinesBehindData;

    public void setPosition(YAxisLabelPosition position) { this.position = position; }
    public YAxisLabelPosition getPosition() { return position; }
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }
    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }
    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
    public void setDrawLimitLinesBehindData(boolean enabled) { drawLimitLinesBehindData = enabled; }
    public boolean isDrawLimitLinesBehindDataEnabled() { return drawLimitLinesBehindData; }
    public void setSpaceTop(float percent) { }
}
