/*
 * Ad listener that finishes its ConsentActivity when the interstitial is closed. It is attached by
 * loadInterstitial.
 */
package app.consent;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {

	final ConsentActivity activity;

	InterstitialCloseListener(ConsentActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();

		activity.finish();
	}
}
