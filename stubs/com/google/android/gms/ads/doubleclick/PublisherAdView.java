// Stand-in for the ads SDK banner view: an empty frame in which no ad is ever loaded.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public class PublisherAdView extends FrameLayout {

    private AdListener adListener;

    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(PublisherAdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }
}
