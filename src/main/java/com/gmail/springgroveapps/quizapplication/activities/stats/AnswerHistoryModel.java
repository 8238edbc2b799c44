package com.gmail.springgroveapps.quizapplication.activities.stats;

import app.quiz.store.ScoreResult;

/**
 * Data source for the answer chart. Results are delivered through the callback.
 */
public interface AnswerHistoryModel {
    void fetchQuiz(ScoreResult sr, String type);
    void cancelLoad();
    void loadAnswers(String quizType, AnswerHistoryCallback callback);
}
