/*
 * Carries the outcome of one store task; each task fills just one of these fields and leaves the
 * rest at their defaults.
 */
package app.quiz.store;

import app.music.Key;
import app.music.QuizProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScoreResult {
    public List<QuizProgress> scores;
    public Map<String, QuizProgress> summaryScores;
    public int daysSinceLastRun;
    public ArrayList<Key> weakAnswers;
    public boolean success;
    public long rowId;
    public Map<String, Key> selectionByKey;
}
