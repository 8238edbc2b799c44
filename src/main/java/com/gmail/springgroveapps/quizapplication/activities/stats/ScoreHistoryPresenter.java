/*
 * Connects a ScoreHistoryView to a ScoreHistoryModel: loadScores passes the presenter itself to
 * the model as the callback, and onScoresLoaded forwards the list to the current view. setView
 * lets a retained presenter serve a recreated activity, and unsubscribe cancels the model's load.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import app.music.QuizProgress;

import java.util.List;

public class ScoreHistoryPresenter implements ScoreHistoryCallback {

    private final ScoreHistoryModel model;
    private ScoreHistoryView view;

    public ScoreHistoryPresenter(
            final ScoreHistoryView view,
            final ScoreHistoryModel model
    ) {
        this.view = view;
        this.model = model;
    }

    public void setView(ScoreHistoryView view) {
        this.view = view;
    }

    public void unsubscribe() {
        model.cancelLoad();
    }

    public void loadScores(String quizType) {
        model.loadScores(quizType, this);
    }

    @Override
    public void onScoresLoaded(List<QuizProgress> progresses) {
        view.showScoreHistory(progresses);
    }

    public void subscribe() {
        view.showEmpty();
    }
}
