/*
 * A data source contract that loads answer progress for a quiz type into a callback and can cancel
 * that load.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import app.quiz.store.ScoreResult;

public interface AnswerHistoryModel {
    void onTaskFinished(ScoreResult result, String taskName);
    void cancelLoad();
    void loadAnswers(String quizType, AnswerHistoryCallback callback);
}
