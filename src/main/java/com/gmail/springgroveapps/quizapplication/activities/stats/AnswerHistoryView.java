/*
 * The screen side of the answer history, with an empty state and the loaded list.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import app.music.QuizProgress;

import java.util.List;

public interface AnswerHistoryView {
    void showEmpty();
    void showAnswerHistory(List<QuizProgress> progresses);
}
