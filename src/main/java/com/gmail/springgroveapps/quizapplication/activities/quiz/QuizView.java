package com.gmail.springgroveapps.quizapplication.activities.quiz;

import app.quiz.store.ScoreResult;
import app.music.Question;
import app.music.QuizProgress;

import java.util.ArrayList;

/**
 * Loading and display contract for quiz questions. saveScore takes the finished progress and a
 * callback for its result.
 */
public interface QuizView {

    void saveScore(String quizName, QuizProgress score, QuestionsCallback callback);

    void onTaskFinished(ScoreResult result, String taskName);

    void addQuestionResponse(String quizName, ArrayList<Question> questions);

    void storeDate(String quizName, String date);

    void cancelLoad();
}
