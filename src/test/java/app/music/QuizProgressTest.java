/*
 * Checks how QuizProgress turns a score into a result message and a percent label. score() adds
 * the correct items first and skipped items for the rest, so with 100 answered the correct count
 * equals the percent.
 */
package app.music;

import static org.junit.Assert.assertEquals;

import com.gmail.springgroveapps.quizapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizProgressTest {

    private static QuizProgress score(String quiz, int correct, int answered) {
        QuizProgress p = new QuizProgress(quiz);
        for (int i = 0; i < answered; i++) {
            if (i < correct) p.addItem(new Question(null)); else p.addSkippedItem(new Question(null));
        }
        return p;
    }

    @Test
    public void levelsAtBandEdges() {
        // Each pair is a percent and the index into msg of the expected message, taken at both
        // ends of every band, e.g. 24 gives message 1 and 25 gives message 2, up to 100 alone
        // giving 6.
        int[][] edges = {{0, 1}, {24, 1}, {25, 2}, {49, 2}, {50, 3}, {74, 3}, {75, 4}, {89, 4}, {90, 5}, {99, 5}, {100, 6}};
        int[] msg = {0, R.string.ScoreResultMsg1, R.string.ScoreResultMsg2, R.string.ScoreResultMsg3,
                R.string.ScoreResultMsg4, R.string.ScoreResultMsg5, R.string.ScoreResultMsg6};
        for (int[] e : edges) {
            assertEquals("score " + e[0], msg[e[1]], score("ComMajor", e[0], 100).getLevel());
        }
        // A perfect ComAll run gets message 7 rather than 6. A progress built without a quiz name
        // and given one correct item gets 6, and none answered labels as 0%.
        assertEquals(R.string.ScoreResultMsg7, score("ComAll", 30, 30).getLevel());
        QuizProgress round = new QuizProgress();
        round.addItem(new Question(null));
        assertEquals(R.string.ScoreResultMsg6, round.getLevel());
        assertEquals("0%", score("ComMajor", 0, 0).getPercentLabel());
    }
}
