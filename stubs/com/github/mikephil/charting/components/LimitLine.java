// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.components;

/** Line width, dashes and text size are not kept. */
public class LimitLine {
    public enum LimitLabelPosition { RIGHT_BOTTOM }

    private final float limit;
    private final String label;
    private LimitLabelPosition labelPosition;

    public LimitLine(float limit, String label) { this.limit = limit; this.label = label; }

    public float getLimit() { return limit; }
    public String getLabel() { return label; }
    public void setLabelPosition(LimitLabelPosition position) { labelPosition = position; }
    public LimitLabelPosition getLabelPosition() { return labelPosition; }
    public void setLineWidth(float width) { }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { }
    public void setTextSize(float size) { }
}
