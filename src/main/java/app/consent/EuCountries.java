/*
 * A fixed map from two-letter country codes to names, filled once in a static block.
 * ConsentPreferences uses it to decide whether consent must be asked. The file also holds the
 * ConsentStatus enum that all consent classes share. Callers only check whether a code is present
 * with a non-empty name.
 */
package app.consent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EuCountries {

	/**
	 * Keys are upper case to match the upper-cased network country code.
	 */
	private final static Map<String, String> countries = new HashMap<>();

	static {
		countries.put("AT", "Austria");
		countries.put("AZ", "Azerbaijan");
		countries.put("BA", "Bosnia-Herzegovina");
		countries.put("BE", "Belgium");
		countries.put("BG", "Bulgaria");
		countries.put("BY", "Belarus");
		countries.put("CH", "Switzerland");
		countries.put("CS", "Serbia and Montenegro");
		countries.put("CY", "Cyprus");
		countries.put("CZ", "Czech Republic");
		countries.put("DE", "Germany");
		countries.put("DK", "Denmark");
		countries.put("EE", "Estonia");
		countries.put("ES", "Spain");
		countries.put("FI", "Finland");
		countries.put("FR", "France");
		countries.put("GB", "Great Britain");
		countries.put("GI", "Gibraltar");
		countries.put("GR", "Greece");
		countries.put("HR", "Croatia");
		countries.put("HU", "Hungary");
		countries.put("IE", "Ireland, Republic of");
		countries.put("IS", "Iceland");
		countries.put("IT", "Italy");
		countries.put("KZ", "Kazakhstan");
		countries.put("LI", "Liechtenstein");
		countries.put("LT", "Lithuania");
		countries.put("LU", "Luxembourg");
		countries.put("LV", "Latvia");
		countries.put("MC", "Monaco");
		countries.put("MD", "Moldova");
		countries.put("MK", "Macedonia");
		countries.put("MT", "Malta");
		countries.put("NL", "Netherlands");
		countries.put("NO", "Norway");
		countries.put("PL", "Poland");
		countries.put("PT", "Portugal");
		countries.put("RO", "Romania");
		countries.put("SE", "Sweden");
		countries.put("SI", "Slovenia");
		countries.put("SK", "Slovak Republic");
		countries.put("TR", "Turkey");
		countries.put("UA", "Ukraine");
		countries.put("UZ", "Uzbekistan");
	}

	@SuppressWarnings("rawtypes")
	public static Map getCountries() {
		return Collections.unmodifiableMap(countries);
	}

	public enum ConsentStatus {
		/**
		 * ConsentInfo writes the ordinal into parcels and ConsentPreferences stores the name, so
		 * renaming a constant turns stored values into UNKNOWN.
		 */
		PERSONALIZED_ADS, NON_PERSONALIZED_ADS, NO_ADS, UNKNOWN;

		public static ConsentStatus fromName(String name) {
			// valueOf is case-sensitive and throws on null or unknown names. "NO_ADS" gives
			// NO_ADS, but "no_ads" or null gives UNKNOWN.
			try {
				return ConsentStatus.valueOf(name);
			} catch (Exception ex) {
				return ConsentStatus.UNKNOWN;
			}
		}
	}
}
