// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Widths, radii, sizes and dash patterns are not kept. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private int circleColor;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setCircleColor(int color) { circleColor = color; }
    public int getCircleColor() { return circleColor; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public void setFillColor(int color) { fillColor = color; }
    public int getFillColor() { return fillColor; }
    public void setLineWidth(float width) { }
    public void setCircleRadius(float radius) { }
    public void setFormLineWidth(float width) { }
    public void setFormLineDashEffect(DashPathEffect effect) { }
    public void setFormSize(float size) { }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { }
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) { }
}
