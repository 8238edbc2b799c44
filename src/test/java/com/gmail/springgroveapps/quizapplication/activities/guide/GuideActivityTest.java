/*
 * Drives the guide screen from the start screen's menu and checks the key list it shows once the
 * clef preference is set to "2". checkGuide builds StartActivity, clicks a sharps or flats menu
 * item and reads the intent that click started. It then builds GuideActivity from that intent and
 * checks the row count plus the name and image of the first and last rows. The preference is
 * written before either activity is built, so the guide already sees it at setup.
 */
package com.gmail.springgroveapps.quizapplication.activities.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GuideActivityTest {

    /**
     * Robolectric's application; preferences written through it are the ones the activities built
     * in the same test read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // commit writes synchronously, so the consent value is stored before any activity in the
        // test is set up.
        app.getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE).edit().putString("PREF_CONSENT", "PERSONALIZED_ADS").commit();
        // Runs AsyncTask work at once on the calling thread, so background loads are done by the
        // time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The row must already be bound; for an unbound position the view holder is null and this
     * throws.
     */
    private static View row(RecyclerView list, int position, int viewId) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private void checkGuide(int menuItem, String sign, String last, int firstImage, int lastImage) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Lets work posted during the start screen's setup run before the menu is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(start).clickMenuItem(menuItem);
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(sign, intent.getStringExtra("signType"));

        RecyclerView list = Robolectric.buildActivity(GuideActivity.class, intent).setup().get().findViewById(R.id.rvItems);
        // Eight rows, one for each count from 0 to 7.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("0. C Major / A Minor", ((TextView) row(list, 0, R.id.itemKeyNameText)).getText().toString());
        assertEquals(last, ((TextView) row(list, 7, R.id.itemKeyNameText)).getText().toString());
        // getCreatedFromResId gives the resource id the drawable was loaded from, compared with
        // the expected mipmap.
        assertEquals(firstImage, shadowOf(((ImageView) row(list, 0, R.id.key_photo)).getDrawable()).getCreatedFromResId());
        assertEquals(lastImage, shadowOf(((ImageView) row(list, 7, R.id.key_photo)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void guideListsSharpsAndFlatsInBassClef() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_clef", "2").commit();
        // Each call builds a fresh StartActivity, so the sharps and flats checks do not share
        // screen state.
        checkGuide(R.id.action_settings_Sharps, "Sharps", "7. C# Major / A# Minor", R.mipmap.bs_s_0, R.mipmap.bs_s_7);
        checkGuide(R.id.action_settings_Flats, "Flats", "7. Cb Major / Ab Minor", R.mipmap.bs_f_0, R.mipmap.bs_f_7);
    }
}
