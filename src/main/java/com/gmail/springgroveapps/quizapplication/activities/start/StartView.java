/*
 * Screen operations the start presenter drives: showing scores, deletion results and the quiz
 * list, opening the guide or about screens, and refreshing.
 */
package com.gmail.springgroveapps.quizapplication.activities.start;

import app.music.QuizProgress;

import java.util.Map;

public interface StartView {

    void showScores(Map<String, QuizProgress> scores);
    void showDeleteResult(boolean result);
    void openGuide(String signType);
    void showEmptyAnswerMessage();
    void showQuizList();
    void openAbout();
    void refresh();
}
