package com.gmail.springgroveapps.quizapplication.activities.custom;

import app.quiz.store.ScoreResult;

/**
 * Result source for CustomPresenter. cancelLoad is called whenever the activity pauses or is
 * destroyed.
 */
public interface ResultsLoader {

    void loadResults(ResultsListener presenter);

    void fetchQuiz(ScoreResult score, String quizName);

    void cancelLoad();
}
