// Stand-in for the Fabric kit loader: kits passed in are neither kept nor started.
package io.fabric.sdk.android;

import android.content.Context;

import d.a.a.a.m;

public class Fabric {

    public static void with(Context context, m<?>... kits) {
    }
}
