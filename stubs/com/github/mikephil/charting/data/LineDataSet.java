// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Nothing of its own is kept: colours, fill, widths, radii, sizes and dash patterns. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setCircleColor(int color) { }
    public void setDrawCircleHole(boolean enabled) { }
    public void setDrawFilled(boolean enabled) { }
    public void setFillDrawable(Drawable drawable) { }
    public void setFillColor(int color) { }
    public void setLineWidth(float width) { }
    public void setCircleRadius(float radius) { }
    public void setFormLineWidth(float width) { }
    public void setFormLineDashEffect(DashPathEffect effect) { }
    public void setFormSize(float size) { }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { }
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) { }
}
