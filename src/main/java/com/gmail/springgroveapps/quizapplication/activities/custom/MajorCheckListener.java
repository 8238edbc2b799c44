/*
 * Keeps a row's correct flag equal to its major checkbox. collectAnswers reads that flag to
 * include the row's answer key.
 */
package com.gmail.springgroveapps.quizapplication.activities.custom;

import android.widget.CompoundButton;

import app.music.QuizSession;

class MajorCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ResultsAdapter adapter;

    final QuizSession row;

    MajorCheckListener(ResultsAdapter adapter, QuizSession row) {

        this.adapter = adapter;
        this.row = row;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView,
                                           boolean isChecked) {

        if (isChecked) {

            row.setCorrect(true);
        }
        else {

            row.setCorrect(false);
        }
    }
}
