/*
 * Single-method callback that hands a list of Key objects to its implementer.
 */
package com.gmail.springgroveapps.quizapplication.activities.quiz;

import app.music.Key;

import java.util.ArrayList;

public interface QuestionsCallback {

    void onQuestionsLoaded(ArrayList<Key> result);
}
