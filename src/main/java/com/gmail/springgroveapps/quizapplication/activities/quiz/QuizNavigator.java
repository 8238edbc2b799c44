package com.gmail.springgroveapps.quizapplication.activities.quiz;

import app.music.Question;
import app.music.QuizProgress;

/**
 * Screen actions implemented by QuizActivity. The progress parameters are named as milliseconds.
 */
public interface QuizNavigator {

    void setProgressBar(int milliseconds);

    void resetQuiz();

    void updateProgress(int milliseconds);

    void showAnswerDialog(Question currentQuestion);

    void showCompleteDialog(QuizProgress quizProgress);

    void showAnswerResult(boolean finish, Question question);

    void showQuestion(Question question);

    void showQuitDialog(boolean finishRequest);

    void handleExitRequest(boolean finished);

    void openStartActivity();
}
