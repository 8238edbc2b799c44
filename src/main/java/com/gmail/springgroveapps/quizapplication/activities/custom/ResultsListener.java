package com.gmail.springgroveapps.quizapplication.activities.custom;

import app.music.Key;
import app.music.QuizProgress;

import java.util.List;
import java.util.Map;

/**
 * Callbacks a loader uses to hand results and saved selections to the presenter.
 */
public interface ResultsListener {

    void onResultsLoaded(List<QuizProgress> results);

    void onSelectionsLoaded(Map<String, Key> selections);

}
