// Stand-in for the Crashlytics beta component kit: d() does no work and nothing is ever reported.
package com.crashlytics.android.b;

import d.a.a.a.m;

public class a_2 extends m<Void> {

    public a_2() {
    }

    @Override
    protected Void d() {
        return null;
    }

    @Override
    public String s() {
        return "stub:crashlytics-beta";
    }

    @Override
    public String u() {
        return "0.0.0-stub";
    }
}
