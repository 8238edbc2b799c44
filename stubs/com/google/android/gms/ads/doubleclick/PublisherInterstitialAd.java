// Stand-in for the ads SDK interstitial: no ad is ever loaded, so it is never loaded or shown.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(PublisherAdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
