/*
 * Drives the consent dialog end to end under Robolectric. The start screen is built and the dialog
 * is found by its fragment tag. Its notice link is followed, a confirm without a choice is
 * refused, and a full choice is stored in two preference files. The last steps resume the same
 * screen and build a fresh one to show that the stored choice keeps the dialog away.
 */
package app.consent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class ConsentDialogTest {

    @Before
    public void setUp() {
        // Runs AsyncTask work on the calling thread, so whatever the start screen starts in the
        // background has finished before the assertions read it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static DialogFragment consentDialog(StartActivity activity) {
        // Idling the main looper first lets posted fragment transactions run; without it, a dialog
        // just shown or just dismissed would not yet be reflected by the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void firstStartAsksOnceAndKeepsTheChoice() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        DialogFragment fragment = consentDialog(activity);
        assertNotNull(fragment);
        android.app.Dialog dialog = fragment.getDialog();

        // the Google words of the notice link to the tech provider page
        TextView notice = dialog.findViewById(R.id.tvNotice);
        Spanned text = (Spanned) notice.getText();
        // Exactly one LinkSpan must cover the notice, and the text under it must equal the
        // clickable-link string resource.
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(1, links.length);
        assertEquals(activity.getString(R.string.GDPR_TechProvider_GoogleClickableLink),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Clicking the span must start an activity whose data string is the website string
        // resource.
        links[0].onClick(notice);
        assertEquals(activity.getString(R.string.GDPR_TechProvider_GoogleWebsite),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // confirm without an ad choice: hint, dialog stays
        dialog.findViewById(R.id.buttonConfirm).performClick();
        // A refused confirm keeps the very same fragment in the manager and its dialog on screen,
        // so the user can still choose.
        assertEquals(activity.getString(R.string.GDPR_MissingSelection), ShadowToast.getTextOfLatestToast());
        assertSame(fragment, consentDialog(activity));
        assertTrue(dialog.isShowing());

        // Choosing personalised ads and ticking analytics before confirming dismisses the dialog
        // and writes PERSONALIZED_ADS and true, each under a key named like its preference file.
        dialog.findViewById(R.id.rbtnPersonal).performClick();
        dialog.findViewById(R.id.chkAnalytics).performClick();
        dialog.findViewById(R.id.buttonConfirm).performClick();
        assertNull(consentDialog(activity));
        SharedPreferences consentPrefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE);
        assertEquals("PERSONALIZED_ADS", consentPrefs.getString("PREF_CONSENT", null));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("PREF_ANALYTICS", Context.MODE_PRIVATE)
                .getBoolean("PREF_ANALYTICS", false));

        // Neither a pause and resume of the same screen nor a newly built start screen may show
        // the dialog once a choice is stored.
        controller.pause().resume();
        assertNull(consentDialog(activity));
        StartActivity next = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(consentDialog(next));
    }
}
