// Stand-in for the Crashlytics answers component kit: d() does no work and nothing is ever reported.
package com.crashlytics.android.a;

import d.a.a.a.m;

public class b_2 extends m<Void> {

    public b_2() {
    }

    @Override
    protected Void d() {
        return null;
    }

    @Override
    public String s() {
        return "stub:crashlytics-answers";
    }

    @Override
    public String u() {
        return "0.0.0-stub";
    }
}
