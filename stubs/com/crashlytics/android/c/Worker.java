// Stand-in for the Crashlytics background worker: it runs nothing and has no context.
package com.crashlytics.android.c;

import android.content.Context;

class Worker {

    void y() {
    }

    Context e() {
        return null;
    }
}
