// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "";
    private boolean enabled = true;

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
}
