/*
 * Turns each request from a caller into one or two ScoreDbTask runs against a shared QuizStore.
 * Each request method stores the callback it was given, reopens the store, starts its tasks with
 * this object as listener and counts them in pendingCount. When a task reports back,
 * onTaskFinished passes the data to the stored callback by task name, counts the task off and
 * calls cancelLoad. cancelLoad closes the store only once no task is pending. Each later request
 * of the same kind overwrites the stored callback.
 */
package app.quiz.store;

import app.music.Question;
import app.music.QuizProgress;
import app.music.QuizSession;

import com.gmail.springgroveapps.quizapplication.activities.custom.ResultsListener;
import com.gmail.springgroveapps.quizapplication.activities.custom.ResultsLoader;
import com.gmail.springgroveapps.quizapplication.activities.quiz.QuestionsCallback;
import com.gmail.springgroveapps.quizapplication.activities.quiz.QuizView;
import com.gmail.springgroveapps.quizapplication.activities.settings.ScoreRepository;
import com.gmail.springgroveapps.quizapplication.activities.settings.SettingsPresenter;
import com.gmail.springgroveapps.quizapplication.activities.start.StartPresenterCallback;
import com.gmail.springgroveapps.quizapplication.activities.start.StartRepository;
import com.gmail.springgroveapps.quizapplication.activities.stats.AnswerHistoryCallback;
import com.gmail.springgroveapps.quizapplication.activities.stats.AnswerHistoryModel;
import com.gmail.springgroveapps.quizapplication.activities.stats.ScoreHistoryCallback;
import com.gmail.springgroveapps.quizapplication.activities.stats.ScoreHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every listener type itself, so each task it starts reports back to onTaskFinished
 * here. onTaskFinished then forwards to the view captured by the request.
 */
public class ScorePresenter implements QuizView, ScoreRepository, AnswerHistoryModel, ScoreHistoryModel, ResultsLoader, StartRepository {
    /**
     * Shared by every task; each request reopens it and cancelLoad closes it.
     */
    private final QuizStore store;
    /**
     * Each callback field is set by the request that expects its data and replaced by the next
     * such request, so a result that arrives late goes to the most recent callback of that kind.
     */
    private ScoreHistoryCallback scoresView;
    private AnswerHistoryCallback statsView;
    private StartPresenterCallback summaryView;
    private QuestionsCallback quizView;
    private SettingsPresenter settingsView;
    private ResultsListener customView;
    /**
     * Tasks started and not yet reported back through onTaskFinished. The store is closed only
     * while this is zero.
     */
    private int pendingCount = 0;

    public ScorePresenter(QuizStore store) {
        this.store = store;
    }

    /**
     * Does nothing while a task is pending, so a call from outside cannot close the store under
     * tasks that are still running.
     */
    @Override
    public void cancelLoad() {
        if (store != null && pendingCount == 0) {
            store.close();
        }
    }

    @Override
    public void onTaskFinished(ScoreResult result, String taskName) {
        // Only results whose names match a case below are counted off.
        if (result != null) {
            switch(taskName) {
                case "getAllScoresForQuiz":
                    scoresView.onScoresLoaded(result.scores);
                    break;
                case "getQuestionStats":
                    statsView.onAnswersLoaded(result.scores);
                    break;
                case "getQuizSummaryScores":
                    summaryView.onScoresLoaded(result.summaryScores);
                    break;
                case "deleteScores":
                    summaryView.onDeleteResult(result.success);
                    break;
                case "getWeakAnswers":
                    quizView.onQuestionsLoaded(result.weakAnswers);
                    break;
                case "checkResponsesExist":
                    summaryView.onAnswerChecked(result.success);
                    break;
                case "getAllAnswerScores":
                    customView.onResultsLoaded(result.scores);
                    break;
                case "getUserSelectionForCustomList":
                    customView.onSelectionsLoaded(result.selectionByKey);
                    break;
                case "deleteSettingsScores":
                    settingsView.onDeleteResult(result.success);
                    break;
                // Tasks that only write report back just to be counted off.
                case "addScoreToDatabase":
                case "purgeScoresFromDatabase":
                case "storeDate":
                case "addQuestionResponse":
                case "saveUserSelectionFromCustomList":
                    break;
                default:
                    // An unmatched name returns early, skipping both the decrement and the
                    // cancelLoad call.
                    return;
            }
            // For example, loadResults raises the count to 2; the first result brings it to 1 and
            // the store stays open, and the second brings it to 0 so cancelLoad closes it.
            pendingCount--;
        }
        // Runs after this task's own decrement, so the store closes once the last task is done.
        cancelLoad();
    }

    @Override
    public void loadResults(ResultsListener view) {
        customView = view;
        // Reopened first, since cancelLoad may have closed the store after earlier tasks.
        store.reopen();
        ScoreDbTask.Builder builder = new ScoreDbTask.Builder();
        builder.setTaskName("getAllAnswerScores");
        builder.setDatabase(store);
        builder.setCustomListener(this);
        builder.build().execute();
        pendingCount++;
        // Reusing the builder gives the second task the same store and listener; only its name
        // differs.
        builder.setTaskName("getUserSelectionForCustomList").build().execute();
        pendingCount++;
    }

    @Override
    public void saveSelections(List<QuizSession> selection) {
        store.reopen();
        // customView is left as it is; onTaskFinished only counts the save result off.
        ScoreDbTask.Builder builder = new ScoreDbTask.Builder();
        builder.setTaskName("saveUserSelectionFromCustomList");
        builder.setDatabase(store);
        builder.setCustomListener(this);
        builder.setSelection(selection);
        builder.build().execute();
        pendingCount++;
    }

    @Override
    public void loadStats(StartPresenterCallback view) {
        summaryView = view;
        store.reopen();
        ScoreDbTask.Builder builder = new ScoreDbTask.Builder();
        builder.setTaskName("getQuizSummaryScores");
        builder.setDatabase(store);
        builder.setStartListener(this);
        builder.build().execute();
        pendingCount++;
        // Both results go to the same summaryView: the summary map through onScoresLoaded and the
        // success flag through onAnswerChecked.
        builder.setTaskName("checkResponsesExist").build().execute();
        pendingCount++;
    }

    @Override
    public void saveScore(String quizName, QuizProgress score, QuestionsCallback listener) {
        quizView = listener;
        store.reopen();
        ScoreDbTask.Builder builder = new ScoreDbTask.Builder();
        builder.setTaskName("addScoreToDatabase");
        builder.setDatabase(store);
        builder.setQuizName(quizName);
        // addScoreToDatabase stores the percentage taken from the progress object.
        builder.setScore(score.getPercent());
        builder.setQuizListener(this);
        builder.build().execute();
        pendingCount++;
        // The purge task carries over the quiz name and score, though its store call reads
        // neither.
        builder.setTaskName("purgeScoresFromDatabase").build().execute();
        pendingCount++;
    }

    /**
     * Both deleteScores overloads clear the same quiz; the view's type picks the task name, and so
     * whether the settings or the start callback gets the outcome.
     */
    @Override
    public void deleteScores(String quizName, SettingsPresenter view) {
        settingsView = view;
        store.reopen();
        ScoreDbTask.Builder builder = new ScoreDbTask.Builder();
        builder.setTaskName("deleteSettingsScores");
        builder.setDatabase(store);
        builder.setSettingsListener(this);
        builder.setQuizName(quizName);
        builder.build().execute();
        pendingCount++;
    }

    @Override
    public void deleteScores(String quizName, StartPresenterCallback view) {
        summaryView = view;
        store.reopen();
        ScoreDbTask.Builder builder = new ScoreDbTask.Builder();
        builder.setTaskName("deleteScores");
        builder.setDatabase(store);
        builder.setStartListener(this);
        builder.setQuizName(quizName);
        builder.build().execute();
        pendingCount++;
    }

    @Override
    public void loadAnswers(String quizName, AnswerHistoryCallback view) {
        // The view receives the scores list that getQuestionStats fills.
        statsView = view;
        store.reopen();
        ScoreDbTask.Builder builder = new ScoreDbTask.Builder();
        builder.setTaskName("getQuestionStats");
        builder.setDatabase(store);
        builder.setQuizName(quizName);
        builder.setSummaryListener(this);
        builder.build().execute();
        pendingCount++;
    }

    @Override
    public void loadScores(String quizName, ScoreHistoryCallback view) {
        // The view receives the full score list for this quiz through onScoresLoaded.
        scoresView = view;
        store.reopen();
        ScoreDbTask.Builder builder = new ScoreDbTask.Builder();
        builder.setTaskName("getAllScoresForQuiz");
        builder.setDatabase(store);
        builder.setQuizName(quizName);
        builder.setStatsListener(this);
        builder.build().execute();
        pendingCount++;
    }

    /**
     * No view is recorded, since onTaskFinished only counts storeDate off.
     */
    @Override
    public void storeDate(String quizName, String date) {
        store.reopen();
        ScoreDbTask.Builder builder = new ScoreDbTask.Builder();
        builder.setTaskName("storeDate");
        builder.setDatabase(store);
        builder.setQuizName(quizName);
        builder.setDate(date);
        builder.setQuizListener(this);
        builder.build().execute();
        pendingCount++;
    }

    /**
     * No view is recorded; onTaskFinished only counts this task off.
     */
    @Override
    public void addQuestionResponse(String quizName, ArrayList<Question> response) {
        store.reopen();
        ScoreDbTask.Builder builder = new ScoreDbTask.Builder();
        builder.setTaskName("addQuestionResponse");
        builder.setDatabase(store);
        builder.setQuizName(quizName);
        builder.setResponses(response);
        builder.setQuizListener(this);
        builder.build().execute();
        pendingCount++;
    }
}
