// Stand-in for the Crashlytics core component kit: d() does no work and nothing is ever reported.
package com.crashlytics.android.c;

import d.a.a.a.m;

public class Y extends m<Void> {

    public Y() {
    }

    @Override
    protected Void d() {
        return null;
    }

    @Override
    public String s() {
        return "stub:crashlytics-core";
    }

    @Override
    public String u() {
        return "0.0.0-stub";
    }
}
