// Stand-in for the Crashlytics crash handler: every member is a no-op and no crash is ever written or sent.
package com.crashlytics.android.c;

import java.util.Date;

import d.a.a.a.a.g.q;
import d.a.a.a.a.g.v;

public class S {

    final Worker j = new Worker();

    static void access$500(S s, Date date, Thread thread, Throwable throwable) {
    }

    static void access$200(S s, long timestamp) {
    }

    static boolean access$700(S s, v settings) {
        return false;
    }

    static void access$1000(S s, v settings) {
    }

    void a(q appSettings) {
    }

    void a(String value) {
    }

    void m() {
    }
}
