/*
 * Tests the start screen's key list: star ratings built from saved scores, resetting one quiz
 * through a row's popup menu, and the toast shown while no answers are stored. Scores and
 * responses are written with QuizStore and the store is closed before the activity is built or
 * resumed, and each activity step is followed by a looper idle so loads finish.
 * RangeChecker.computeWeight and QuizListAdapter.updateRatings are also called directly to pin
 * down how stars are rounded and when a shown rating changes.
 */
package com.gmail.springgroveapps.quizapplication.activities.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.music.Key;
import app.music.Question;
import app.music.QuizProgress;
import app.quiz.store.MusicKey;
import app.quiz.store.QuizStore;
import app.util.RangeChecker;

import com.gmail.springgroveapps.quizapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        app.getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE).edit().putString("PREF_CONSENT", "PERSONALIZED_ADS").commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Reads the stars from the row's RatingBar; the row must be bound or its view holder is null.
     */
    private static float stars(RecyclerView list, int row) {
        return ((RatingBar) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rbLevel)).getRating();
    }

    /**
     * Opens the database for each query and closes it before returning.
     */
    private long count(String sql) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dbData.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            return DatabaseUtils.longForQuery(db, sql, null);
        }
    }

    /**
     * A single question marked right, wrapped in an ArrayList for updateResponses.
     */
    private static ArrayList<Question> answered(String sign, int count, String mode) {
        Question q = new Question(new Key(sign, count, mode));
        q.setCorrect(true);
        return new ArrayList<>(List.of(q));
    }

    @Test
    public void ratingsShowAndOneQuizResetsThroughRowMenu() {
        QuizStore store = new QuizStore(app);
        store.insertQuizScore("ComMajSharp", 100);
        // Two ComMajSharp scores, 100 and 80, average 90, which the list shows as 4.5 stars.
        store.insertQuizScore("ComMajSharp", 80);
        store.insertQuizScore("ComMinFlat", 60);
        store.close();

        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().findViewById(R.id.rvItems);
        assertEquals(4.5f, stars(list, 0), 0f); // ComMajSharp, average 90
        // Row 1 has no saved scores, so it shows zero stars.
        assertEquals(0f, stars(list, 1), 0f);
        assertEquals(3.0f, stars(list, 3), 0f); // ComMinFlat, average 60

        // a rotation shows the stars on the new screen, whose row menu resets
        StartActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is read again from the recreated activity, whose views replace the old
        // screen's.
        list = activity.findViewById(R.id.rvItems);
        assertEquals(4.5f, stars(list, 0), 0f);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOverflow).performClick();
        // The row menu is an androidx PopupMenu, which ShadowPopupMenu does not see: its item is
        // clicked in the list of the popup window it shows.
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).getItemId() == R.id.action_fourth) {
                // Clicks the reset item, found by its id at whatever position it holds in the
                // popup list.
                menu.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is a DialogFragment tagged "dialog" whose AlertDialog shows the single
        // reset message.
        AlertDialog confirm = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals(app.getString(R.string.DeleteSingleScoreConfirmationMsg),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only ComMajSharp is reset: its row drops to zero stars while ComMinFlat keeps 3.0.
        assertEquals(0f, stars(list, 0), 0f);
        assertEquals(3.0f, stars(list, 3), 0f);
        // The reset removes every stored ComMajSharp score row but leaves ComMinFlat's.
        assertEquals(0, count("select count(*) from Quiz where quiz_name = 'ComMajSharp'"));
        assertEquals(1, count("select count(*) from Quiz where quiz_name = 'ComMinFlat'"));
        assertEquals(app.getString(R.string.DeleteScoresResultSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAnswersToastOnlyWhileNoResponseIsStored() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // With no responses in the new database the start screen shows the empty answers toast.
        assertEquals(app.getString(R.string.AnswerResponseEmpty), ShadowToast.getTextOfLatestToast());

        // Clears the toasts recorded so far, so a null below proves no new toast was shown.
        ShadowToast.reset();
        QuizStore store = new QuizStore(app);
        store.updateResponses("ComMajSharp", answered("Sharps", 1, "Major"));
        store.close();
        // Pause then resume makes the screen run its check again, now with one stored response.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void computeWeightGivesHalfStarsFromAverage() {
        // These values fit the average over 20 rounded to the nearest half star: 74 gives 3.7,
        // shown as 3.5; 75 gives 3.75, shown as 4.0; a third argument of 0 gives 0 stars even at
        // 90.
        assertEquals(0f, RangeChecker.computeWeight(90, null, 0), 0f);
        assertEquals(3.5f, RangeChecker.computeWeight(74, "2020-01-01", 1), 0f);
        assertEquals(4.0f, RangeChecker.computeWeight(75, null, 1), 0f);
        assertEquals(5.0f, RangeChecker.computeWeight(100, null, 3), 0f);
    }

    /**
     * A QuizProgress carrying only a weight, as updateRatings reads it.
     */
    private static QuizProgress weight(float w) {
        QuizProgress p = new QuizProgress();
        p.setWeight(w);
        return p;
    }

    @Test
    public void ratingRefreshRules() {
        List<MusicKey> items = MusicKey.getAllScales();
        QuizListAdapter adapter = new QuizListAdapter(app, items);
        // First update: ComMajSharp gets 2.5 and ComMajFlat gets 4.
        adapter.updateRatings(Map.of("ComMajSharp", weight(2.5f), "ComMajFlat", weight(4f)));
        // Zero weight and a missing name keep the value.
        adapter.updateRatings(Map.of("ComMajSharp", weight(0f), "ComMinSharp", weight(3f)));
        // Items 0 to 2 are ComMajSharp, ComMajFlat and ComMinSharp: the first keeps 2.5 despite
        // weight 0, the second keeps 4.0 though absent from the second map, the third takes 3.0.
        assertEquals(2.5, items.get(0).getValue(), 0);
        assertEquals(4.0, items.get(1).getValue(), 0);
        assertEquals(3.0, items.get(2).getValue(), 0);
    }
}
