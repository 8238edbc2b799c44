/*
 * Connects an AnswerHistoryView to an AnswerHistoryModel: loadAnswers passes the presenter itself
 * to the model as the callback, and onAnswersLoaded forwards the list to whichever view is
 * current. setView swaps the view, so a retained presenter can serve a recreated activity, and
 * unsubscribe cancels the model's load.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import app.music.QuizProgress;

import java.util.List;

public class AnswerHistoryPresenter implements AnswerHistoryCallback {

    private final AnswerHistoryModel model;
    private AnswerHistoryView view;

    public AnswerHistoryPresenter(
            final AnswerHistoryView view,
            final AnswerHistoryModel model
    ) {
        this.view = view;
        this.model = model;
    }

    public void setView(AnswerHistoryView view) {
        this.view = view;
    }

    public void unsubscribe() {
        model.cancelLoad();
    }

    public void loadAnswers(String quizType) {
        model.loadAnswers(quizType, this);
    }

    @Override
    public void onAnswersLoaded(List<QuizProgress> progresses) {
        view.showAnswerHistory(progresses);
    }


    public void subscribe() {
        view.showEmpty();
    }
}
