/*
 * Routes bottom navigation taps to the activity's presenter. "Select" marks finished keys, "play"
 * requests a quiz from the checked rows, and "clear" unchecks all rows.
 */
package com.gmail.springgroveapps.quizapplication.activities.custom;

import android.view.MenuItem;

import com.gmail.springgroveapps.quizapplication.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.music.QuizSession;

import java.util.List;

class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    final CustomActivity activity;

    NavigationListener(CustomActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.navigation_select:
                activity.presenter.selectMarked();
                return true;

            case R.id.navigation_play:

                // Null when the fragment or its adapter is not ready, and the tap then does
                // nothing.
                List<QuizSession> markedRows = activity.getSelectedRows();

                if (markedRows != null) {

                    activity.presenter.requestQuiz(markedRows);
                }
                return true;

            case R.id.navigation_clear:
                activity.presenter.clearSelection();
                return true;
        }
        // Every item, listed or not, returns true, so the tapped item is shown as selected.
        return true;
    }
}
