package com.gmail.springgroveapps.quizapplication.activities.start;

import app.quiz.store.ScoreResult;

public interface StartRepository {
    void cancelLoad();
    void fetchQuiz(ScoreResult scoreResult, String quizType);
    void loadStats(StartPresenterCallback callback);
    /**
     * statsType is null when no single quiz is selected.
     */
    void loadScores(String statsType, StartPresenterCallback callback);
}
