/*
 * Plays the key quiz end to end under Robolectric's paused main looper, moving the clock forward
 * with idle so answer times are exact. One test starts the quiz from the start screen's first row,
 * answers all eight questions with one wrong, then checks the result dialog, the return to the
 * start screen and the rows written to dbData.db. The other turns the timer on with a five second
 * limit, recreates the quiz and lets time run out, checking that the timeout counts as missed.
 * answer, dialog, text and row are helpers shared by both tests.
 */
package com.gmail.springgroveapps.quizapplication.activities.quiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.music.Key;
import app.music.KeySelection;
import app.music.Question;
import app.util.ScoreCalc;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.start.StartActivity;

import java.time.Duration;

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
public class QuizActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app.getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE).edit().putString("PREF_CONSENT", "PERSONALIZED_ADS").commit();
    }

    @Test
    public void playComMajSharpFromStartScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // idle(0) runs only tasks already due, without moving the clock.
        idle(0);
        ((RecyclerView) start.findViewById(R.id.rvItems)).getChildAt(0).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals("ComMajSharp", intent.getStringExtra("QuizTypeIntentMessage"));
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        idle(0);

        // Index 3 is answered wrong; the returned key is used below to find its Response row.
        Key missed = answer(quiz, 0, 3);
        Dialog done = dialog(quiz, "dialog").getDialog();
        assertEquals("88%", text(done, R.id.tvResult));
        assertEquals(app.getString(R.string.ScoreResultMsg4), text(done, R.id.tvResultMessage));
        done.findViewById(R.id.btnOK).performClick();
        idle(0);
        assertEquals(StartActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());

        // Opens the app's database file directly; try-with-resources closes it before the test
        // ends.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dbData.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            assertEquals("ComMajSharp 88", row(db, "select quiz_name, quiz_score from Quiz"));
            // The filter keeps only rows whose last_run sorts after the empty string, so exactly
            // one row must carry today's date as ScoreCalc.today gives it.
            assertEquals("ComMajSharp " + ScoreCalc.today(), row(db, "select quiz_name, last_run from access where last_run > ''"));
            // 8 answered, 7 right; each right one 3 s into the 10 s limit adds 3
            assertEquals("8 7 21", row(db, "select sum(total_count), sum(is_Correct), sum(total_time_taken) from Response"
                    + " where quiz_name = 'ComMajSharp'"));
            // The missed key's own row records one asking and no correct answer.
            assertEquals("1 0", row(db, "select total_count, is_Correct from Response where quiz_name = 'ComMajSharp'"
                    + " and key_type = 'Major' and sign_type = 'Sharps' and sign_count = " + missed.getSharpFlatCount()));
        }
    }

    @Test
    public void timeOutCountsAsMissedWithFullPointsAsBonus() {
        // commit stores the timer settings before the quiz is built below, so its setup reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_timer", true).putString("pref_time_limit", "5").commit();
        Intent intent = new Intent(app, QuizActivity.class).putExtra("QuizTypeIntentMessage", "ComMajSharp");
        // rotated: the question's timer starts again and runs out on the new screen
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().recreate().get();
        idle(0);
        // 5100 ms passes the five second limit by 100 ms, so the timer's callback is due and runs.
        idle(5100);

        // The timeout's check dialog is found under "answerCheckTag", not the "dialog" tag the
        // answer helper reads.
        DialogFragment f = dialog(quiz, "answerCheckTag");
        Question asked = f.requireArguments().getParcelable("question");
        assertFalse(asked.isCorrect());
        // A bonus of 5 equals the five second limit set above.
        assertEquals(5, asked.getBonus());
        assertEquals("Too slow! The time ran out.\n\n" + asked.getTopic().getDescription(), text(f.getDialog(), R.id.tvMessage));
        quiz.findViewById(R.id.btnGuess1).performClick(); // too late: ignored
        idle(0);
        // No fragment tagged "dialog" shows the late click produced no answer result.
        assertNull(quiz.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** Answers questions from..7, 3 s in, right except number 'wrong'; returns its key. */
    private static Key answer(QuizActivity a, int from, int wrong) {
        Key missed = null;
        // Covers question positions from through 7, eight in all when from is 0.
        for (int q = from; q < 8; q++) {
            // Each answer comes 3 s after the previous step, the time the Response totals in the
            // first test rely on.
            idle(3000);
            View v = a.getSupportFragmentManager().findFragmentById(R.id.FrameLayout).requireView();
            for (int id : new int[]{R.id.btnGuess1, R.id.btnGuess2, R.id.btnGuess3, R.id.btnGuess4}) {
                // Clicks the first button whose selected flag differs from whether this question
                // is the one to miss: the first right option normally, the first wrong option at
                // index wrong.
                if (((KeySelection) v.findViewById(id).getTag()).getSelected() != (q == wrong)) {
                    v.findViewById(id).performClick();
                    break;
                }
            }
            idle(0);
            DialogFragment f = dialog(a, "dialog");
            // The dialog's arguments carry the asked question as a Parcelable under "question".
            Question asked = f.requireArguments().getParcelable("question");
            if (q == wrong) missed = asked.getTopic();
            assertEquals((q == wrong ? "Wrong answer." : "Correct!") + "\n\n" + asked.getTopic().getDescription(),
                    text(f.getDialog(), R.id.tvMessage));
            // Continue moves to the next question; the idle after it lets the fragment change
            // finish before the next pass.
            f.getDialog().findViewById(R.id.btnContinue).performClick();
            idle(0);
        }
        return missed;
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward by millis and runs every task due
        // by then, timer callbacks included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static DialogFragment dialog(QuizActivity a, String tag) {
        // Returns null when no fragment has the tag.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String row(SQLiteDatabase db, String sql) {
        // Requires exactly one result row and joins its columns with single spaces; numeric
        // columns come back as text, giving strings such as "8 7 21".
        try (Cursor c = db.rawQuery(sql, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            String r = c.getString(0);
            for (int i = 1; i < c.getColumnCount(); i++) r += " " + c.getString(i);
            return r;
        }
    }
}
