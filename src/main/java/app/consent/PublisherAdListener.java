/*
 * Banner listener attached by loadBannerAd. It makes the ad view visible once an ad loads, and
 * load failures leave the view's visibility unchanged.
 */
package app.consent;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

class PublisherAdListener extends AdListener {

	final ConsentActivity activity;

	final PublisherAdView adView;

	PublisherAdListener(ConsentActivity activity, PublisherAdView adView) {
		super();
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onAdLoaded() {
		this.adView.setVisibility(View.VISIBLE);
	}

}
