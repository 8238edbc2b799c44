/*
 * Tests the weak-answers screen end to end. Answers for ComAll are written to the store and the
 * screen is opened by tapping row 7 of the start list. Its bottom navigation then selects, plays
 * and clears, and the started quiz intent and the saved selection are checked. Another test calls
 * ResultsAdapter directly to pin how results are matched to rows and how flags follow finished
 * results.
 */
package com.gmail.springgroveapps.quizapplication.activities.custom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.quiz.QuizActivity;
import com.gmail.springgroveapps.quizapplication.activities.start.StartActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.music.Key;
import app.music.Question;
import app.music.QuizProgress;
import app.music.QuizSession;
import app.quiz.store.MusicKey;
import app.quiz.store.QuizStore;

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
import java.util.Arrays;
import java.util.List;

/** The weak-answers screen, its selection, the custom quiz and the saved choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WeakAnswersTest {

    private ActivityController<CustomActivity> controller;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A stored ads choice keeps the consent dialog from showing over the start screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE).edit()
                .putString("PREF_CONSENT", "PERSONALIZED_ADS").commit();
    }

    /**
     * Adds right correct questions and then wrong incorrect ones for a key; right 1 and wrong 3
     * gives four questions, 25% correct.
     */
    private static void record(ArrayList<Question> list, Key key, int right, int wrong) {
        for (int i = 0; i < right + wrong; i++) {
            Question q = new Question(key);
            q.setCorrect(i < right);
            list.add(q);
        }
    }

    private CustomActivity openFromStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) start.findViewById(R.id.rvItems)).getChildAt(7).performClick();
        // Row 7 of the start list was tapped above. The intent it started builds the screen under
        // test, and the controller is kept so a rotation can recreate it.
        Intent intent = shadowOf(start).getNextStartedActivity();
        controller = Robolectric.buildActivity(CustomActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Setting the selected item runs the item's listener as a tap would, and idling lets its work
     * finish.
     */
    private static void press(CustomActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(List<Key> keys) {
        List<String> names = new ArrayList<>();
        // formatNote(true) gives names with the mode, e.g. A Minor, so key lists compare as plain
        // strings.
        for (Key k : keys) names.add(k.formatNote(true));
        return names;
    }

    @Test
    public void selectPlayAndReopenKeepsTheWeakestKeys() {
        ArrayList<Question> answers = new ArrayList<>();
        record(answers, new Key("Sharps", 0, "Minor"), 0, 2);   // Am 0%
        record(answers, new Key("Flats", 2, "Major"), 1, 3);    // Bb 25%
        record(answers, new Key("Flats", 2, "Minor"), 1, 2);    // Gm 33%
        record(answers, new Key("Sharps", 3, "Minor"), 1, 1);   // F#m 50%
        record(answers, new Key("Flats", 4, "Major"), 2, 1);    // Ab 67%
        record(answers, new Key("Sharps", 2, "Major"), 1, 0);   // D 100%, not among the five
        // The answers are saved under ComAll and the store is closed before the screen opens and
        // reads them back.
        QuizStore store = new QuizStore(RuntimeEnvironment.getApplication());
        store.updateResponses("ComAll", answers);
        store.close();

        CustomActivity activity = openFromStart();
        // Row 0 is C Major (never answered) / A Minor.
        RecyclerView list = activity.findViewById(R.id.rvItems);
        View row0 = list.getChildAt(0);
        // Row 0 shows "-" for a key never answered and a percent for one that was, here A Minor at
        // 0%.
        assertEquals("-", ((TextView) row0.findViewById(R.id.tvMajor)).getText().toString());
        assertEquals("0%", ((TextView) row0.findViewById(R.id.tvMinor)).getText().toString());

        // Select checks the five weakest keys, so D Major at 100% is left unchecked.
        press(activity, R.id.navigation_select);
        row0 = list.getChildAt(0);   // the rebind may use another holder
        assertTrue(((CheckBox) row0.findViewById(R.id.chkMinor)).isChecked());
        press(activity, R.id.navigation_play);

        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("WeakAnswers", quiz.getStringExtra("QuizTypeIntentMessage"));
        ArrayList<Key> keys = quiz.getParcelableArrayListExtra("UserSelection");
        // Keys come in row order, each row's major before its minor, not by percent: Ab Major at
        // 67% comes before F# Minor at 50%.
        assertEquals(Arrays.asList("A Minor", "Bb Major", "G Minor", "Ab Major", "F# Minor"), names(keys));

        // Reopening reads the saved selection back. Walking the rows major then minor must give
        // the same names, in the same order, as the keys sent to the quiz.
        CustomActivity again = openFromStart();
        List<String> checked = new ArrayList<>();
        for (QuizSession row : again.getSelectedRows()) {
            if (row.getCorrect()) checked.add(row.getAnswerKey().formatNote(true));
            if (row.getComplete()) checked.add(row.getTargetKey().formatNote(true));
        }
        assertEquals(names(keys), checked);
        row0 = ((RecyclerView) again.findViewById(R.id.rvItems)).getChildAt(0);
        assertTrue(((CheckBox) row0.findViewById(R.id.chkMinor)).isChecked());

        // a rotation loads the results into the new screen
        controller.recreate();
        // The recreated activity must load the results into its own list, so row 0 still shows 0%
        // for A Minor.
        shadowOf(Looper.getMainLooper()).idle();
        row0 = ((RecyclerView) controller.get().findViewById(R.id.rvItems)).getChildAt(0);
        assertEquals("0%", ((TextView) row0.findViewById(R.id.tvMinor)).getText().toString());
    }

    /**
     * Builds a result for one key with a set rank and finished flag, which is what the adapter
     * checks below depend on.
     */
    private static QuizProgress progress(Key key, int rank, boolean finished) {
        QuizProgress p = new QuizProgress(key);
        p.setRank(rank);
        p.setFinished(finished);
        return p;
    }

    @Test
    public void applyResultsMatchesByKeyIndexAndCheckFlaggedFollowsFinished() {
        List<QuizSession> rows = MusicKey.listMajorKeyStats("tr");
        ResultsAdapter adapter = new ResultsAdapter(RuntimeEnvironment.getApplication(), rows);
        QuizSession cRow = rows.get(0), fRow = rows.get(1);   // C / Am (Sharps 0), F / Dm

        // Am under Flats 0 matches the Sharps 0 target (same index); of two F Majors the last wins.
        QuizProgress am = progress(new Key("Flats", 0, "Minor"), 10, true);
        QuizProgress fLast = progress(new Key("Flats", 1, "Major"), 80, false);
        adapter.applyResults(Arrays.asList(am, progress(new Key("Flats", 1, "Major"), 20, true), fLast));
        // A minor result lands in the row's second round and a major one in its first. Of two
        // results for the same key the later replaces the earlier, so rank 80 wins over rank 20.
        assertSame(am, cRow.getSecondRound());
        assertSame(fLast, fRow.getFirstRound());

        // A null list leaves the results already applied in place.
        adapter.applyResults(null);
        assertSame(fLast, fRow.getFirstRound());

        // checkFlagged sets each flag from whether that round's result is finished. C's minor is
        // finished and C has no major result. F's kept major is unfinished, so the flags set by
        // hand on F are cleared.
        fRow.setCorrect(true);
        fRow.setComplete(true);
        adapter.checkFlagged();
        assertFalse(cRow.getCorrect());
        assertTrue(cRow.getComplete());
        assertFalse(fRow.getCorrect() || fRow.getComplete());
    }

    @Test
    public void playSendsAnswerThenTargetKeyAndNeedsAChoice() {
        CustomActivity activity = openFromStart();
        // Flags set on these rows are what play reads, as the expected keys show.
        List<QuizSession> rows = activity.getSelectedRows();
        rows.get(3).setComplete(true);    // Cm
        rows.get(8).setCorrect(true);     // G
        rows.get(8).setComplete(true);    // Em
        rows.get(1).setCorrect(true);     // F
        // The keys follow row order, each row's major before its minor, not the order the flags
        // were set: F from row 1 comes before C Minor from row 3.
        press(activity, R.id.navigation_play);
        ArrayList<Key> keys = shadowOf(activity).getNextStartedActivity()
                .getParcelableArrayListExtra("UserSelection");
        assertEquals(Arrays.asList("F Major", "C Minor", "G Major", "E Minor"), names(keys));

        // After clear nothing is chosen, so play shows the no-items toast and starts no activity.
        press(activity, R.id.navigation_clear);
        press(activity, R.id.navigation_play);
        assertEquals(activity.getString(R.string.CustomNoItemsSelected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
