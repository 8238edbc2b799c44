/*
 * Saves the consent status and the analytics flag in shared preferences and answers
 * ConsentActivity's questions about them and about the network country. Every getter reads
 * preferences again, so a saved value shows up in the next query.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import app.consent.EuCountries.ConsentStatus;

class ConsentPreferences {

	private final Context context;

	public ConsentPreferences(Context context) {
		this.context = context;
	}

	private boolean isKnownCountry(String country) {
		// True only when the code maps to a non-empty name. The map is raw, so the value is cast
		// to String.
		return country != null
				&& EuCountries
				.getCountries()
				.get(country) != null
				&& ((String)(EuCountries
				.getCountries()
				.get(country))).length() > 0;
	}

	// Country of the current mobile network, upper-cased when present
	private String getCountryCode() {
		TelephonyManager manager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);

		// A missing service gives an empty string. Upper-casing turns "de" into "DE" to match the
		// map's keys.
		String code = manager != null
				? manager.getNetworkCountryIso()
				: "";

		if (code != null && code.length() > 0) {
			code = code.toUpperCase();
		}

		return code;
	}

	public void saveConsentStatus(ConsentStatus consentStatus) {
		// Each setting lives in its own preferences file.
		SharedPreferences prefs = this.context.getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Stored by enum name and read back through ConsentStatus.fromName.
		editor.putString("PREF_CONSENT", consentStatus.name());
		editor.apply();
	}

	public void saveAnalyticsConsent(boolean accepted) {
		SharedPreferences prefs = this.context.getSharedPreferences("PREF_ANALYTICS", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("PREF_ANALYTICS", accepted);
		editor.apply();
	}

	public boolean isPersonalizedAds() {
		return getConsentStatus() == ConsentStatus.PERSONALIZED_ADS;
	}

	public boolean isAnalyticsAccepted() {
		SharedPreferences prefs = this.context.getSharedPreferences("PREF_ANALYTICS", Context.MODE_PRIVATE);

		return prefs.getBoolean("PREF_ANALYTICS", false);
	}

	public EuCountries.ConsentStatus getConsentStatus() {
		SharedPreferences prefs = this.context.getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE);
		// A missing key gives UNKNOWN, and fromName maps any unrecognised name to UNKNOWN as well.
		String status = prefs.getString("PREF_CONSENT", null);

		if (status == null) {
			return ConsentStatus.UNKNOWN;
		}

		return ConsentStatus.fromName(status);
	}

	public boolean hasAdsConsent() {
		return getConsentStatus() == ConsentStatus.PERSONALIZED_ADS
				|| getConsentStatus() == ConsentStatus.NON_PERSONALIZED_ADS;
	}

	public boolean shouldShowConsent() {
		// True for NO_ADS and UNKNOWN, that is, any status other than the two ad statuses.
		return getConsentStatus() == ConsentStatus.NO_ADS
				|| getConsentStatus() == ConsentStatus.UNKNOWN
				|| getConsentStatus() == null;
	}

	public boolean isEeaCountry() {
		return isKnownCountry(getCountryCode());
	}

	public boolean hasCountryCode() {
		// An empty network country gives false, which makes checkConsent ask the user.
		return getCountryCode().trim().length() > 0;
	}

	public void acceptAll() {
		// Used by checkConsent for countries outside the map: personalised ads and analytics on.
		saveConsentStatus(ConsentStatus.PERSONALIZED_ADS);
		saveAnalyticsConsent(true);
	}

	public boolean isNoAds() {
		return getConsentStatus() == ConsentStatus.NO_ADS;
	}

}
