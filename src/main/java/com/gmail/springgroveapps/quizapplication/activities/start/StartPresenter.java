/*
 * Connects StartView and StartRepository. View actions go to the repository with this presenter as
 * the callback. Results come back through StartPresenterCallback and are passed to whichever view
 * is current.
 */
package com.gmail.springgroveapps.quizapplication.activities.start;

import app.music.QuizProgress;

import java.util.Map;

/**
 * Holds the quiz type chosen for single-quiz deletion between the prompt and the confirmed action.
 * Null means no single quiz is selected.
 */
public class StartPresenter implements StartPresenterCallback {

    /**
     * Not final, so setView can repoint a retained presenter at the recreated activity.
     */
    private StartView view;
    private final StartRepository repository;
    private String quizType = null;

    StartPresenter(StartView view, StartRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void setView(StartView view) {
        this.view = view;
    }

    public void loadStats() {
        repository.loadStats(this);
    }

    public void openGuideForSign(String sign) {
        view.openGuide(sign);
    }

    @Override
    public void onScoresLoaded(Map<String, QuizProgress> scores) {
        view.showScores(scores);
    }

    @Override
    public void onDeleteResult(boolean result) {
        view.showDeleteResult(result);
    }

    public void deleteScores() {
        // Uses the stored type, which is null when no single quiz has been chosen.
        repository.deleteScores(quizType, this);
    }

    public void setQuizType(String quizType) {
        this.quizType = quizType;
    }

    @Override
    public void onAnswerChecked(boolean result) {
        // Only a false result produces a message. A true result is ignored.
        if (!result)
            view.showEmptyAnswerMessage();
    }

    public void openAbout() {
        view.openAbout();
    }

    public void detach() {
        // Cancels pending repository work but keeps the view and stored type, so the presenter can
        // be reused after resume.
        repository.cancelLoad();
    }

    public String getQuizType() {
        return quizType;
    }

    public void refresh() {
        view.refresh();
    }

    public void showQuizList() {
        view.showQuizList();
    }
}
