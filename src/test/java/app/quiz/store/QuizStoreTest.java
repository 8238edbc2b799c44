/*
 * Exercises QuizStore against its database file. The first test fills the score table past its
 * limit, saves one more score through ScorePresenter and reads the table back with raw SQL. The
 * second test saves a custom key selection and reads it back as keys.
 */
package app.quiz.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.music.Key;
import app.music.Question;
import app.music.QuizProgress;
import app.music.QuizSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuizStoreTest {

    @Test
    public void savingAScoreKeepsTheNewest60OfEachQuiz() {
        // Runs the presenter's tasks inline, so idling the looper below is enough for all their
        // callbacks to run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        boolean[] closed = {false};
        // The override records that close() was called, which is how the test tells that the
        // presenter is done with the store.
        QuizStore store = new QuizStore(RuntimeEnvironment.getApplication()) {
            @Override
            public void close() {
                closed[0] = true;
                super.close();
            }
        };
        // ComMajor gets the scores 1 to 64 and ComMinor gets two, so only ComMajor is over 60.
        for (int i = 1; i <= 64; i++) store.insertQuizScore("ComMajor", i);
        store.insertQuizScore("ComMinor", 50);
        store.insertQuizScore("ComMinor", 70);
        QuizProgress all = new QuizProgress("ComMajor");
        all.addItem(new Question(null));

        // One correct answer out of one saves 100, making 65 ComMajor rows. Keeping the newest 60
        // drops 1 to 5, so 60 rows remain with a minimum of 6 and a maximum of 100, while ComMinor
        // is untouched.
        new ScorePresenter(store).saveScore("ComMajor", all, null);
        shadowOf(Looper.getMainLooper()).idle();
        // both tasks have reported back, so the store is closed
        assertTrue(closed[0]);

        // The file is opened anew by its path, so the check reads what was written to disk.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("dbData.db").getPath(), null, 0);
             Cursor c = db.rawQuery("select quiz_name, count(*), min(quiz_score), max(quiz_score)"
                + " from Quiz group by quiz_name order by quiz_name", null)) {
            c.moveToFirst();
            assertEquals("ComMajor 60 6 100", c.getString(0) + " " + c.getInt(1) + " " + c.getInt(2) + " " + c.getInt(3));
            c.moveToNext();
            assertEquals("ComMinor 2 50 70", c.getString(0) + " " + c.getInt(1) + " " + c.getInt(2) + " " + c.getInt(3));
        }
    }

    @Test
    public void savedSelectionsReadBackAsTheirKeys() {
        QuizStore store = new QuizStore(RuntimeEnvironment.getApplication());
        // Row 3 of the treble list holds Eb Major and C Minor. setCorrect flags the major and
        // setComplete the minor, so two selections are stored.
        List<QuizSession> rows = MusicKey.listMajorKeyStats("tr");
        rows.get(3).setCorrect(true);     // Eb
        rows.get(3).setComplete(true);    // Cm
        store.replaceCustomSelections(rows);

        Map<String, Key> selected = store.getCustomSelections();
        assertEquals(2, selected.size());
        // Selections are keyed by accidental, count and mode joined together, e.g. Flats3Major.
        assertEquals("Eb Major", selected.get("Flats3Major").toString());
        assertEquals("C Minor", selected.get("Flats3Minor").toString());
    }
}
