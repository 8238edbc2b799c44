/*
 * Score storage operations for settings: deleting scores with a presenter callback, and cancelling
 * pending work.
 */
package com.gmail.springgroveapps.quizapplication.activities.settings;

import app.quiz.store.ScoreResult;

public interface ScoreRepository {
    void cancelLoad();
    void onTaskFinished(ScoreResult result, String taskName);
    void deleteScores(String quizType, SettingsPresenter presenter);
}
