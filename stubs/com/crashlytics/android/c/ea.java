// Stand-in for the Crashlytics settings holder: it only names the settings-provider type.
package com.crashlytics.android.c;

import d.a.a.a.a.g.v;

class ea {

    interface b_2 {

        v a();
    }
}
