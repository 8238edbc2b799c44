/*
 * Receives the answer progress list once a load completes.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import app.music.QuizProgress;

import java.util.List;

public interface AnswerHistoryCallback {
    void onAnswersLoaded(List<QuizProgress> progresses);
}
