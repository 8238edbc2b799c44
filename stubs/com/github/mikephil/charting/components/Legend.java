// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.components;

/** Nothing is kept: form, alignments, orientation, sizes and spacing. */
public class Legend {
    public enum LegendForm { SQUARE, LINE }
    public enum LegendVerticalAlignment { BOTTOM }
    public enum LegendHorizontalAlignment { LEFT }
    public enum LegendOrientation { HORIZONTAL }

    public void setForm(LegendForm form) { }
    public void setVerticalAlignment(LegendVerticalAlignment a) { }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { }
    public void setOrientation(LegendOrientation orientation) { }
    public void setDrawInside(boolean drawInside) { }
    public void setFormSize(float size) { }
    public void setTextSize(float size) { }
    public void setXEntrySpace(float space) { }
}
