/*
 * Runs one named operation against a QuizStore off the main thread and hands the filled
 * ScoreResult to the one listener for that operation. A Builder collects the store, task name,
 * inputs and listeners, and build copies them into a task with final fields. doInBackground maps
 * the task name to a single store call that sets one result field. Back on the main thread,
 * onPostExecute maps the same name to a listener. A task whose name is unknown, or whose store
 * call throws, produces null and so reports to no listener.
 */
package app.quiz.store;

import android.os.AsyncTask;

import app.music.Question;
import app.music.QuizSession;

import com.gmail.springgroveapps.quizapplication.activities.custom.ResultsLoader;
import com.gmail.springgroveapps.quizapplication.activities.quiz.QuizView;
import com.gmail.springgroveapps.quizapplication.activities.settings.ScoreRepository;
import com.gmail.springgroveapps.quizapplication.activities.start.StartRepository;
import com.gmail.springgroveapps.quizapplication.activities.stats.AnswerHistoryModel;
import com.gmail.springgroveapps.quizapplication.activities.stats.ScoreHistoryModel;

import java.util.ArrayList;
import java.util.List;

public class ScoreDbTask extends AsyncTask<String, String, ScoreResult> {
    /**
     * Read only by the per-quiz operations; operations over the whole store, such as
     * purgeScoresFromDatabase or getWeakAnswers, ignore it.
     */
    private final String quizName;
    /**
     * Read only by addQuestionResponse.
     */
    private final ArrayList<Question> responses;
    /**
     * Read only by addScoreToDatabase.
     */
    private final int score;
    private final QuizStore database;
    /**
     * Only the listener that matches the task name is called in onPostExecute, so the others may
     * stay null.
     */
    private final ScoreRepository settingsListener;
    private final ScoreHistoryModel statsListener;
    private final ResultsLoader customListener;
    private final QuizView quizListener;
    private final AnswerHistoryModel summaryListener;
    private final StartRepository startListener;
    private final String taskName;
    /**
     * Read only by storeDate.
     */
    private final String date;
    /**
     * Read only by saveUserSelectionFromCustomList.
     */
    private final List<QuizSession> selection;

    /**
     * Takes the builder's values at build time, so later builder changes do not reach this task;
     * the responses and selection lists are the same objects the caller passed in.
     */
    private ScoreDbTask(Builder builder) {
        database = builder.database;
        taskName = builder.taskName;
        quizName = builder.quizName;
        score = builder.score;
        date = builder.date;
        settingsListener = builder.settingsListener;
        quizListener = builder.quizListener;
        statsListener = builder.statsListener;
        summaryListener = builder.summaryListener;
        startListener = builder.startListener;
        customListener = builder.customListener;
        selection = builder.selection;
        responses = builder.responses;
    }

    @Override
    protected ScoreResult doInBackground(String... params) {
        // All inputs come from fields set through the builder; params is not read.
        try {
            // Each case fills exactly one field and returns at once; the other fields keep the
            // Java defaults of null, false or 0.
            ScoreResult result = new ScoreResult();
            switch (taskName) {
                case "purgeScoresFromDatabase":
                    result.success = database.trimQuizHistory();
                    return result;
                case "getAllScoresForQuiz":
                    result.scores = database.getQuizScores(quizName);
                    return result;
                case "getQuestionStats":
                    result.scores = database.getQuizSignStats(quizName);
                    return result;
                case "getQuizSummaryScores":
                    result.summaryScores = database.getQuizSummaries();
                    return result;
                // Makes the same store call as deleteSettingsScores; the two names differ only in
                // which listener onPostExecute reports to.
                case "deleteScores":
                    result.success = database.resetQuiz(quizName);
                    return result;
                case "deleteSettingsScores":
                    result.success = database.resetQuiz(quizName);
                    return result;
                case "addScoreToDatabase":
                    // The row id from the insert goes in rowId, as do the results of storeDate and
                    // saveUserSelectionFromCustomList, rather than in success.
                    result.rowId = database.insertQuizScore(quizName, score);
                    return result;
                case "addQuestionResponse":
                    result.success = database.updateResponses(quizName, responses);
                    return result;
                case "storeDate":
                    result.rowId = database.updateLastRun(quizName, date);
                    return result;
                case "getDaysSinceLastRun":
                    result.daysSinceLastRun = database.getDaysSinceLastRun(quizName);
                    return result;
                case "getWeakAnswers":
                    result.weakAnswers = database.getWeakestSigns();
                    return result;
                case "checkResponsesExist":
                    result.success = database.hasResponses();
                    return result;
                case "getAllAnswerScores":
                    result.scores = database.getAnswerStats();
                    return result;
                case "saveUserSelectionFromCustomList":
                    result.rowId = database.replaceCustomSelections(selection);
                    return result;
                case "getUserSelectionForCustomList":
                    result.selectionByKey = database.getCustomSelections();
                    return result;
                // An unknown name leaves the switch and ends at the null return below.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(ScoreResult result) {
        super.onPostExecute(result);
        // A null result, from an unknown name or a caught exception, reaches no listener.
        if (result != null) {
            // Runs on the main thread. Each name routes to exactly one listener. That listener
            // must have been set on the builder, or this throws a NullPointerException.
            switch (taskName) {
                case "getAllScoresForQuiz":
                    statsListener.onTaskFinished(result, taskName);
                    break;
                case "getQuestionStats":
                    summaryListener.onTaskFinished(result, taskName);
                    break;
                case "getQuizSummaryScores":
                // getDaysSinceLastRun also reports to the start listener, through the
                // daysSinceLastRun field.
                case "deleteScores":
                case "getDaysSinceLastRun":
                case "checkResponsesExist":
                    startListener.onTaskFinished(result, taskName);
                    break;
                case "deleteSettingsScores":
                    settingsListener.onTaskFinished(result, taskName);
                    break;
                case "getWeakAnswers":
                case "addScoreToDatabase":
                case "purgeScoresFromDatabase":
                case "storeDate":
                case "addQuestionResponse":
                    quizListener.onTaskFinished(result, taskName);
                    break;
                case "getUserSelectionForCustomList":
                case "getAllAnswerScores":
                case "saveUserSelectionFromCustomList":
                    customListener.onTaskFinished(result, taskName);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Setters return the builder for chaining, and build may be called more than once. Each call
     * makes a new task from the current values, so changing only the task name between builds
     * starts a second task with the same store, inputs and listeners.
     */
    public static class Builder {
        private QuizStore database;
        private int score;
        private String quizName;
        private ScoreHistoryModel statsListener;
        private ArrayList<Question> responses;
        private String date;
        private AnswerHistoryModel summaryListener;
        private StartRepository startListener;
        private ScoreRepository settingsListener;
        private QuizView quizListener;
        private String taskName;
        private ResultsLoader customListener;
        private List<QuizSession> selection;

        public ScoreDbTask.Builder setScore(int s) {
            this.score = s;
            return this;
        }

        public ScoreDbTask.Builder setDatabase(QuizStore db) {
            this.database = db;
            return this;
        }

        public ScoreDbTask.Builder setCustomListener(ResultsLoader listener) {
            this.customListener = listener;
            return this;
        }

        public ScoreDbTask.Builder setQuizListener(QuizView listener) {
            this.quizListener = listener;
            return this;
        }

        public ScoreDbTask.Builder setSettingsListener(ScoreRepository listener) {
            this.settingsListener = listener;
            return this;
        }

        public ScoreDbTask.Builder setStartListener(StartRepository listener) {
            this.startListener = listener;
            return this;
        }

        public ScoreDbTask.Builder setSummaryListener(AnswerHistoryModel listener) {
            this.summaryListener = listener;
            return this;
        }

        public ScoreDbTask.Builder setStatsListener(ScoreHistoryModel listener) {
            this.statsListener = listener;
            return this;
        }

        public ScoreDbTask.Builder setQuizName(String name) {
            this.quizName = name;
            return this;
        }

        public ScoreDbTask.Builder setSelection(List<QuizSession> selection) {
            this.selection = selection;
            return this;
        }

        public ScoreDbTask.Builder setResponses(ArrayList<Question> list) {
            this.responses = list;
            return this;
        }

        /**
         * Nothing is checked here; a missing store or task name shows up only when doInBackground
         * runs and returns null.
         */
        public ScoreDbTask build() {
            return new ScoreDbTask(this);
        }

        public ScoreDbTask.Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public ScoreDbTask.Builder setTaskName(String taskName) {
            this.taskName = taskName;
            return this;
        }
    }
}
