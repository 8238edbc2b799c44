// Stand-in for the ads SDK listener: its callbacks are empty and the stand-in SDK never calls them.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
