package com.gmail.springgroveapps.quizapplication.activities.quiz;

import app.quiz.store.ScoreResult;
import app.music.Question;
import app.music.QuizProgress;

import java.util.ArrayList;

/**
 * Loading and display contract for quiz questions. loadQuiz takes the previous progress and a
 * callback for its result.
 */
public interface QuizView {

    void loadQuiz(String clef, QuizProgress previousQuiz, QuestionsCallback callback);

    void fetchQuiz(ScoreResult scoreResult, String topic);

    void showQuestions(String question, ArrayList<Question> questions);

    void showMessage(String clef, String question);

    void cancelLoad();
}
