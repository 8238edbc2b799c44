/*
 * Base activity that decides whether ads and analytics may run, based on a consent choice stored
 * through ConsentPreferences. Subclasses call checkConsent. It either opens ConsentDialog or goes
 * straight to loadAds and setAnalyticsConsent. The dialog reports back through onConsentSelected
 * or onConsentDismissed, and both methods clear dialogShown. consentManager is created in
 * onCreate, so checkConsent, requestConsent and loadAds may only be called after onCreate has run.
 */
package app.consent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.gmail.springgroveapps.quizapplication.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

public abstract class ConsentActivity extends AppCompatActivity implements ConsentDialog.ConsentListener {
	private ConsentPreferences consentManager;
	private PublisherInterstitialAd interstitialAd;
	/**
	 * testMode is a final false, so the test ad ids and the analytics-off branch are only used if
	 * this constant is edited.
	 */
	private final Boolean testMode = false;
	/**
	 * Saved in onSaveInstanceState and restored in onCreate, so a recreated activity does not open
	 * a second dialog on top of the one the fragment manager restores.
	 */
	private boolean dialogShown = false;

	private void initializeAds() {
		Context app = getApplicationContext();

		if (testMode) {
			MobileAds.initialize(app, getString(R.string.Ads_mobileAdId_TEST));
		} else {
			MobileAds.initialize(app, getString(R.string.Ads_mobileAdId));
		}
	}

	/**
	 * PublisherAdListener makes this view visible once an ad arrives. The request is
	 * non-personalised when personalAds is false.
	 */
	private void loadBannerAd(PublisherAdView adView, boolean personalAds) {
		adView.loadAd(buildAdRequest(personalAds));
		adView.setAdListener(new PublisherAdListener(this, adView));
	}

	private void showConsentDialog(ConsentInfo consent) {
		// ConsentDialog.show keeps a static guard of its own, so both flags must be clear before a
		// dialog appears.
		if (!dialogShown) {
			ConsentDialog dialog = ConsentDialog.newInstance(consent);
			dialog.setCancelable(false);
			dialog.show(getSupportFragmentManager(), "dialog");
			dialogShown = true;
		}
	}

	private PublisherAdRequest buildAdRequest(boolean personalAds) {
		PublisherAdRequest request;

		// The personalised case uses a plain request. Otherwise an extras bundle holding "npa" =
		// "1" is attached for the AdMob adapter.
		if (personalAds) {
			request = new PublisherAdRequest.Builder().build();
		} else {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");

			PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
			builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
			request = builder.build();
		}

		return request;
	}

	/**
	 * Each call replaces interstitialAd with a newly built ad. InterstitialCloseListener finishes
	 * this activity when that ad is closed.
	 */
	private void loadInterstitial(boolean personalAds) {
		PublisherAdRequest request = buildAdRequest(personalAds);

		interstitialAd = new PublisherInterstitialAd(getApplicationContext());

		if (testMode) {
			interstitialAd.setAdUnitId(getString(R.string.Ads_Interstitial_TEST));
		} else {
			interstitialAd.setAdUnitId(getString(R.string.Ads_Interstitial));
		}

		interstitialAd.loadAd(request);
		interstitialAd.setAdListener(new InterstitialCloseListener(this));
	}

	private void setAnalyticsConsent(boolean accepted) {
		// Collection is switched off when testMode is set or consent is refused. Crashlytics is
		// started through Fabric only in the enabled branch.
		if (testMode || !accepted) {
			FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false);
		} else {
			FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);

			Fabric.with(this, new Crashlytics());
		}
	}

	protected void checkConsent() {
		// Only the stored statuses NO_ADS and UNKNOWN reach this branch. For example, UNKNOWN with
		// network country "DE" opens the dialog and returns before any ads load. UNKNOWN with
		// "US", which is not in the map, stores personalised ads and analytics and falls through
		// to load them.
		if (consentManager.shouldShowConsent()) {
			// Outside the listed countries consent is given without asking
			if (consentManager.isEeaCountry() || consentManager.isNoAds() || !consentManager.hasCountryCode()) {
				requestConsent();

				return;
			} else {
				consentManager.acceptAll();
			}
		}

		loadAds();
		setAnalyticsConsent(consentManager.isAnalyticsAccepted());
	}

	protected void exitApp() {
		// finishAffinity exists from API 16. Older devices finish only this activity before
		// System.exit ends the process.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			finishAffinity();
		} else {
			finish();
		}

		System.exit(0);
	}

	public void loadAds() {
		// Does nothing unless the stored status is one of the two ad statuses. The layout must
		// hold a PublisherAdView with id adView.
		if (consentManager.hasAdsConsent()) {
			initializeAds();

			boolean personalAds = consentManager.isPersonalizedAds();

			PublisherAdView banner = findViewById(R.id.adView);
			loadBannerAd(banner, personalAds);

			loadInterstitial(personalAds);
		}
	}

	protected void requestConsent() {
		// Seeds the dialog with the stored status and analytics flag so that its controls start
		// out preselected.
		ConsentInfo consent = new ConsentInfo();
		consent.setStatus(consentManager.getConsentStatus());
		consent.setAnalyticsAccepted(consentManager.isAnalyticsAccepted());

		showConsentDialog(consent);
	}

	public boolean showInterstitialIfLoaded() {
		// Returns false while no interstitial exists yet (before loadAds) or while it is still
		// loading, so the caller can carry on without one.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
			return true;
		} else {
			return false;
		}
	}

	protected void openPaidVersionStore() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(getString(R.string.GDPR_PaidVersionPlayStoreLink)));
		startActivity(intent);
	}

	@Override
	public void onConsentSelected(ConsentInfo consent) {
		// Cleared first so that a later requestConsent can show the dialog again. Both values are
		// saved before branching, so loadAds below reads the new status.
		dialogShown = false;
		consentManager.saveConsentStatus(consent.getStatus());
		consentManager.saveAnalyticsConsent(consent.isAnalyticsAccepted());

		if (consent.getStatus() == EuCountries.ConsentStatus.NO_ADS) {
			openPaidVersionStore();

			exitApp();
		} else {
			loadAds();

			setAnalyticsConsent(consentManager.isAnalyticsAccepted());
		}
	}

	@Override
	public void onConsentDismissed() {
		dialogShown = false;

		// Cancelling closes the app only when no ad status is stored. A user who already chose an
		// ad option keeps using it.
		if (!consentManager.hasAdsConsent()) {
			exitApp();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		consentManager = new ConsentPreferences(getApplicationContext());

		if (savedInstanceState != null) {
			dialogShown = savedInstanceState.getBoolean("DIALOG_ON_DISPLAY");
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean("DIALOG_ON_DISPLAY", dialogShown);
	}

}
