package com.gmail.springgroveapps.quizapplication.activities.start;

import app.quiz.store.ScoreResult;

public interface StartRepository {
    void cancelLoad();
    void onTaskFinished(ScoreResult result, String taskName);
    void loadStats(StartPresenterCallback callback);
    /**
     * quizType is null when no single quiz is selected.
     */
    void deleteScores(String quizType, StartPresenterCallback callback);
}
