/*
 * Checks how ConsentPreferences reads the stored consent status and the network country. Tests
 * write raw strings into the PREF_CONSENT file or set the shadow telephony country, then read them
 * back through one ConsentPreferences built on the same application. Building the start screen
 * shows whether these values make it ask.
 */
package app.consent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.fragment.app.DialogFragment;

import com.gmail.springgroveapps.quizapplication.activities.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.consent.EuCountries.ConsentStatus;

@RunWith(RobolectricTestRunner.class)
public class ConsentPreferencesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ConsentPreferences prefs = new ConsentPreferences(app);

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void store(String status) {
        // commit() writes synchronously, so the next read through prefs already sees the new
        // value.
        app.getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE).edit().putString("PREF_CONSENT", status).commit();
    }

    private void country(String iso) {
        // The network country comes from the shadowed TelephonyManager, so each test picks it
        // without a device.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso(iso);
    }

    private DialogFragment startAndFindDialog() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void unknownStatusAsksAgain() {
        // With nothing stored the status is UNKNOWN, which asks and grants no ads.
        assertEquals(ConsentStatus.UNKNOWN, prefs.getConsentStatus());
        assertTrue(prefs.shouldShowConsent());
        assertFalse(prefs.hasAdsConsent());

        // An unrecognised stored string reads as UNKNOWN rather than failing.
        store("SOMETHING_ELSE");
        assertEquals(ConsentStatus.UNKNOWN, prefs.getConsentStatus());
        assertTrue(prefs.shouldShowConsent());

        // NO_ADS still asks again. NON_PERSONALIZED_ADS is the stored value here that stops the
        // asking while granting ads that are not personalised.
        store("NO_ADS");
        assertTrue(prefs.shouldShowConsent());
        assertTrue(prefs.isNoAds());
        assertFalse(prefs.hasAdsConsent());

        store("NON_PERSONALIZED_ADS");
        assertFalse(prefs.shouldShowConsent());
        assertTrue(prefs.hasAdsConsent());
        assertFalse(prefs.isPersonalizedAds());
    }

    @Test
    public void networkCountryDecidesWhetherToAsk() {
        // Before any country is set there is no code, and it does not count as a listed country.
        assertFalse(prefs.hasCountryCode());
        assertFalse(prefs.isEeaCountry());

        // outside the list: all accepted without asking
        country("us");
        assertTrue(prefs.hasCountryCode());
        assertFalse(prefs.isEeaCountry());
        // A country outside the list skips the dialog and stores personalised ads with analytics
        // accepted, without the user choosing.
        assertNull(startAndFindDialog());
        assertEquals(ConsentStatus.PERSONALIZED_ADS, prefs.getConsentStatus());
        assertTrue(prefs.isAnalyticsAccepted());

        // a listed code (lower case from the network) asks
        app.getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE).edit().clear().commit();
        // The stored choice is cleared first so the start screen decides afresh. Both lower-case
        // codes count as listed.
        country("mt");
        assertTrue(prefs.isEeaCountry());
        country("de");
        assertTrue(prefs.isEeaCountry());
        DialogFragment fragment = startAndFindDialog();
        assertNotNull(fragment);
        // dismissing clears the dialog's static guard, which later tests' dialogs need
        fragment.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
