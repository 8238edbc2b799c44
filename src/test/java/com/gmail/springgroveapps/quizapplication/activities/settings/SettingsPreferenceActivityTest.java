/*
 * Seeds two quiz scores and one response through QuizStore, then opens settings from the start
 * screen's menu. It checks that the action bar shows up navigation, clicks the clear preference
 * and confirms the dialog that appears. Last it reads dbData.db directly to check that the scores
 * and response counters are gone, and checks the success toast. The store is closed before any
 * activity is built, so the data is fully written first.
 */
package com.gmail.springgroveapps.quizapplication.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;

import app.music.Key;
import app.music.Question;
import app.quiz.store.QuizStore;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsPreferenceActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        app.getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE).edit().putString("PREF_CONSENT", "PERSONALIZED_ADS").commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void settingsClearsAllScoresAfterConfirm() {
        QuizStore store = new QuizStore(app);
        store.insertQuizScore("ComMajSharp", 70);
        store.insertQuizScore("ComMinor", 40);
        // One question on the two-flat minor key, stored as a response under ComMinor.
        store.updateResponses("ComMinor", new ArrayList<>(List.of(new Question(new Key("Flats", 2, "Minor")))));
        store.close();

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(start).clickMenuItem(R.id.action_settings_game);
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(SettingsPreferenceActivity.class.getName(), intent.getComponent().getClassName());
        SettingsPreferenceActivity settings = Robolectric.buildActivity(SettingsPreferenceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tests only the DISPLAY_HOME_AS_UP bit of the action bar's display options.
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        // The preference is found by the key held in a string resource; its click opens a
        // DialogFragment tagged "dialog".
        fragment.findPreference(settings.getString(R.string.pref_btnClear_key)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals(settings.getString(R.string.DeleteScoreConfirmationMsg),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms; the idle after it lets the delete and its toast run.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dbData.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            assertEquals(0, DatabaseUtils.longForQuery(db, "select count(*) from Quiz", null));
            // Passes when Response rows remain with all three counters zero, or when none remain,
            // since a NULL sum reads as 0.
            assertEquals(0, DatabaseUtils.longForQuery(db, "select sum(is_correct + total_count + total_time_taken) from Response", null));
        }
        assertEquals(app.getString(R.string.DeleteScoresResultSuccess), ShadowToast.getTextOfLatestToast());
    }
}
