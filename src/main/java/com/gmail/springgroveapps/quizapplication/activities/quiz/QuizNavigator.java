/*
 * setProgressBar targets the activity's own bar, while updateProgress forwards the percent to the
 * QuizFragment on screen. In showQuitDialog and handleExitRequest, backPress tells whether the
 * request came from the back button.
 */
package com.gmail.springgroveapps.quizapplication.activities.quiz;

import app.music.Question;
import app.music.QuizProgress;

/**
 * Screen actions implemented by QuizActivity.
 */
public interface QuizNavigator {

    void setProgressBar(int percent);

    void refresh();

    void updateProgress(int percent);

    void showAnswerDialog(Question currentQuestion);

    void showCompleteDialog(QuizProgress quizProgress);

    void showAnswerResult(boolean isCorrect, Question question);

    void showQuestion(Question question);

    void showQuitDialog(boolean backPress);

    void handleExitRequest(boolean backPress);

    void openStartActivity();
}
