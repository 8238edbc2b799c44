/*
 * A one-shot task that captures a date, thread, throwable, settings provider and force flag, and
 * runs them as a fixed sequence of calls on the held S when called. Settings are fetched only
 * inside call(). If the provider returns null, the settings-derived values stay null for the rest
 * of the run.
 */
package com.crashlytics.android.c;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;

class P implements Callable<Void> {

    final boolean e;
    final S f;
    final Date a;
    final Thread b;
    final Throwable c;
    final ea.b_2 d_4;

    P(final S s, final Date date, final Thread thread, final Throwable throwable, final ea.b_2 provider, final boolean force) {
        this.f = s;
        this.a = date;
        this.b = thread;
        this.c = throwable;
        this.d_4 = provider;
        this.e = force;
    }

    @Override
    public Void call() throws IOException {
        f.j.y();
        S.access$500(this.f, this.a, this.b, this.c);
        final d.a.a.a.a.g.v settings = this.d_4.a();
        d.a.a.a.a.g.q appSettingsData = null;
        d.a.a.a.a.g.n sessionData = null;

        if(settings != null){
            appSettingsData=settings.b;
            sessionData=settings.d;
        }

        // True when session data is absent or its e flag is set, or when force is true. Only then
        // is access$200 given the date as epoch milliseconds.
        if ((sessionData != null && !sessionData.e ? 0 : 1) != 0 || this.e) {
            S.access$200(this.f, this.a.getTime());
        }
        f.a(appSettingsData);
        f.m();
        if (appSettingsData != null) {
            f.a(appSettingsData.g);
        }
        // access$1000 runs only when the check on f.j.e() passes and access$700 returns false for
        // these settings.
        if ((d.a.a.a.a.b.o.a(f.j.e()).a() && !S.access$700(f, settings)  ? 1 : 0) != 0) {
            S.access$1000(f, settings);
        }
        return null;
        }
}
