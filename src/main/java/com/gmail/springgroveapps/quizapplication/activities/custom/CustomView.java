/*
 * The operations the presenter calls on its screen. CustomActivity passes most of them on to the
 * ResultsFragment.
 */
package com.gmail.springgroveapps.quizapplication.activities.custom;

import app.music.Key;
import app.music.QuizProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface CustomView {

    void showResultsFragment();

    void clearSelections();

    void showNoItemsMessage();

    void selectFlagged();

    void refreshView();

    void startQuiz(ArrayList<Key> answerKeys);

    void setResults(List<QuizProgress> results);

    void setSelections(Map<String, Key> selections);
}
