/*
 * Walks the about screen from the start screen's menu through each of its buttons. Helpers click a
 * view found by its visible text, press dialog buttons by fragment tag and read the next intent
 * started through the application. Each helper that acts idles the main looper, so dialog
 * transactions have run before the next step.
 */
package com.gmail.springgroveapps.quizapplication.activities.about;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.DialogFragment;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity about;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A stored personalised-ads choice lets the start screen open without asking. The about
        // screen's consent dialog later shows it preselected.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE).edit()
                .putString("PREF_CONSENT", "PERSONALIZED_ADS").commit();
    }

    private void click(int text) {
        ArrayList<View> found = new ArrayList<>();
        // Views are matched by the string resource's text and the first match is clicked, so if
        // two views carry the same label only one is ever reached.
        about.getWindow().getDecorView().findViewsWithText(found, about.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog dialog(String tag) {
        DialogFragment f = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        // The fragments found here are expected to hold an AlertDialog, so their buttons can be
        // fetched as BUTTON_POSITIVE or BUTTON_NEGATIVE.
        return (AlertDialog) f.getDialog();
    }

    private void press(String tag, int button) {
        dialog(tag).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Reads from the application's shadow, so intents started by any of its activities are
        // seen, and each call takes one from the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aboutButtonsFromStartMenu() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MenuBuilder menu = new MenuBuilder(start);
        start.onCreateOptionsMenu(menu);
        // Choosing the about item must start AboutActivity. That same intent then builds the
        // activity, and the controller is kept for the rotation at the end.
        start.onOptionsItemSelected(menu.findItem(R.id.action_settings_AboutQuiz));
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class, intent).setup();
        about = controller.get();

        click(R.string.about_developer_profile);
        // The developer-profile button opens a view intent on the profile string resource.
        Intent profile = nextStarted();
        assertEquals(Intent.ACTION_VIEW, profile.getAction());
        assertEquals(about.getString(R.string.GoogleDeveloperProfile), profile.getDataString());

        click(R.string.about_share);
        // Share wraps a send intent in a chooser. Its subject and its text both hold the share
        // message and the listing URL joined by a space.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String shareText = about.getString(R.string.ShareMsgText) + " " + about.getString(R.string.GooglePlayStoreListingURL);
        assertEquals(shareText, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(shareText, share.getStringExtra(Intent.EXTRA_TEXT));

        // enjoy -> yes -> rate -> yes opens the store page
        click(R.string.about_enjoy_app);
        // Two positive presses answer yes to enjoying and yes to rating. The store page opens and
        // the feedback fragment is gone.
        press("feedback", DialogInterface.BUTTON_POSITIVE);
        press("feedback", DialogInterface.BUTTON_POSITIVE);
        Intent store = nextStarted();
        assertEquals("market://details?id=" + about.getPackageName(), store.getDataString());
        assertNull(about.getSupportFragmentManager().findFragmentByTag("feedback"));

        // enjoy -> no -> send -> yes: no mail app under Robolectric, so the toast
        click(R.string.about_enjoy_app);
        // No and then yes reach sending feedback. With no mail app the missing-client toast shows
        // and no activity starts.
        press("feedback", DialogInterface.BUTTON_NEGATIVE);
        press("feedback", DialogInterface.BUTTON_POSITIVE);
        assertEquals(about.getString(R.string.feedbackMissingEmailClient), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // feedback asks for consent again, showing the stored choice
        click(R.string.about_consent);
        // The consent dialog uses the "dialog" tag and preselects the stored option, so confirming
        // closes it without a new choice.
        AlertDialog consent = dialog("dialog");
        assertTrue(((RadioButton) consent.findViewById(R.id.rbtnPersonal)).isChecked());
        consent.findViewById(R.id.buttonConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(about.getSupportFragmentManager().findFragmentByTag("dialog"));

        // after a rotation the buttons act on the new screen
        about = controller.recreate().get();
        // about was reassigned to the recreated activity, so the click reaches the new screen and
        // the feedback fragment must turn up in its manager.
        click(R.string.about_enjoy_app);
        dialog("feedback");
    }
}
