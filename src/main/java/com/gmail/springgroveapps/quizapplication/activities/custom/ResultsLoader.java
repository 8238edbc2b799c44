/*
 * The presenter's data source. loadResults reports back through the given ResultsListener,
 * saveSelections stores the marked sessions, and cancelLoad stops a load in progress.
 */
package com.gmail.springgroveapps.quizapplication.activities.custom;

import app.music.QuizSession;
import app.quiz.store.ScoreResult;

import java.util.List;

public interface ResultsLoader {

    void loadResults(ResultsListener presenter);

    void saveSelections(List<QuizSession> selection);

    void onTaskFinished(ScoreResult result, String taskName);

    void cancelLoad();
}
