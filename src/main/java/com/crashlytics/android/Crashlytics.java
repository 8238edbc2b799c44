/*
 * Groups three component instances into one kit. The no-argument constructor builds default
 * instances, and the package-level constructor takes them as given. a() returns them in the order
 * g, h, i. d() does no work and returns null, and s() and u() return fixed identifier and version
 * strings.
 */
package com.crashlytics.android;

import com.crashlytics.android.c.Y;

import d.a.a.a.m;
import d.a.a.a.n;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class Crashlytics extends m<Void> implements n {

    public final com.crashlytics.android.a.b_2 g;
    public final com.crashlytics.android.b.a_2 h;
    public final Y i;

    public final Collection<? extends m> j;

    public Crashlytics() {
        this(new com.crashlytics.android.a.b_2(), new com.crashlytics.android.b.a_2(), new Y());
    }

    Crashlytics(com.crashlytics.android.a.b_2 g, com.crashlytics.android.b.a_2 h, Y i) {
        this.g = g;
        this.h = h;
        this.i = i;
        // Arrays.asList fixes the size at three, and unmodifiableCollection makes add or remove
        // through a() throw UnsupportedOperationException.
        this.j = Collections.unmodifiableCollection(Arrays.asList(new m[]{g, h, i}));
    }

    @Override
    public Collection<? extends m> a() {
        return this.j;
    }

    @Override
    protected Void d() {
        return null;
    }

    @Override
    public String s() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String u() {
        return "2.10.0.33";
    }
}
