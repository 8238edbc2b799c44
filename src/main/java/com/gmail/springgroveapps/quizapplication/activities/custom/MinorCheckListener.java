/*
 * Keeps a row's complete flag equal to its minor checkbox. collectAnswers reads that flag to
 * include the row's target key.
 */
package com.gmail.springgroveapps.quizapplication.activities.custom;

import android.widget.CompoundButton;

import app.music.QuizSession;

class MinorCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ResultsAdapter adapter;

    final QuizSession row;

    MinorCheckListener(ResultsAdapter adapter, QuizSession row) {

        this.adapter = adapter;

        this.row = row;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView,
                                           boolean isChecked) {

        if (isChecked) {

            row.setComplete(true);
        }
        else {

            row.setComplete(false);
        }
    }
}
