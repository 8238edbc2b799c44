/*
 * Results the repository reports: scores per quiz name, and deletion and answer-check outcomes.
 */
package com.gmail.springgroveapps.quizapplication.activities.start;

import app.music.QuizProgress;

import java.util.Map;

public interface StartPresenterCallback {
    void onScoresLoaded(Map<String, QuizProgress> scores);
    void onDeleteResult(boolean result);
    void onAnswerChecked(boolean result);
}
