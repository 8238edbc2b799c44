// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.components;

/** Only the label is kept: the limit, label position, line width, dashes and text size are not. */
public class LimitLine {
    public enum LimitLabelPosition { RIGHT_BOTTOM }

    private final String label;

    public LimitLine(float limit, String label) { this.label = label; }

    public String getLabel() { return label; }
    public void setLabelPosition(LimitLabelPosition position) { }
    public void setLineWidth(float width) { }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { }
    public void setTextSize(float size) { }
}
