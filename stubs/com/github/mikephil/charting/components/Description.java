// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
    public void setEnabled(boolean enabled) { }
}
