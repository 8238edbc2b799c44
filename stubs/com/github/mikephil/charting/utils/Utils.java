// Stand-in for the chart library used by the score/answer history screens: it holds data and draws nothing.
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    private Utils() { }

    public static int getSDKInt() { return Build.VERSION.SDK_INT; }
}
