/*
 * The screen side of the score history, with an empty state and the loaded list.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import app.music.QuizProgress;

import java.util.List;

public interface ScoreHistoryView {
    void showEmpty();
    void showScoreHistory(List<QuizProgress> progresses);
}
