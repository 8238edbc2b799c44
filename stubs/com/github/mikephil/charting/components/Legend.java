// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.components;

/** Sizes and spacing are not kept. */
public class Legend {
    public enum LegendForm { SQUARE, LINE }
    public enum LegendVerticalAlignment { BOTTOM }
    public enum LegendHorizontalAlignment { LEFT }
    public enum LegendOrientation { HORIZONTAL }

    private LegendForm form;
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private boolean drawInside;

    public void setForm(LegendForm form) { this.form = form; }
    public LegendForm getForm() { return form; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setOrientation(LegendOrientation orientation) { this.orientation = orientation; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setDrawInside(boolean drawInside) { this.drawInside = drawInside; }
    public boolean isDrawInsideEnabled() { return drawInside; }
    public void setFormSize(float size) { }
    public void setTextSize(float size) { }
    public void setXEntrySpace(float space) { }
}
