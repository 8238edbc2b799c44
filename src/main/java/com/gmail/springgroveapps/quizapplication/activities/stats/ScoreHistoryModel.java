/*
 * A data source contract that loads score progress for a quiz type into a callback and can cancel
 * it.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import app.quiz.store.ScoreResult;

public interface ScoreHistoryModel {
    void cancelLoad();
    void loadScores(String quizType, ScoreHistoryCallback callback);
    void onTaskFinished(ScoreResult result, String taskName);
}
