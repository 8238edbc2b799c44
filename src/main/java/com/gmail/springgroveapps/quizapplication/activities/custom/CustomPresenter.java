/*
 * Holds the screen logic between the activity and a ResultsLoader. refresh asks the loader for
 * results, and the loader calls back through ResultsListener so the presenter can push data to the
 * view. The loading and pendingSelection flags hold back a "select marked" tap until results
 * arrive. requestQuiz turns checked rows into a key list, saves the selection and starts the quiz.
 */
package com.gmail.springgroveapps.quizapplication.activities.custom;

import app.music.Key;
import app.music.QuizProgress;
import app.music.QuizSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomPresenter implements ResultsListener {

    private CustomView view;

    private final ResultsLoader loader;

    /**
     * Set when selectMarked is called mid-load. It is consumed after the next onResultsLoaded.
     */
    private boolean pendingSelection = false;

    /**
     * True from refresh until onResultsLoaded. If stop cancels the load, it stays true until a
     * later load delivers.
     */
    private boolean loading = false;

    public CustomPresenter(CustomView view, ResultsLoader loader) {

        this.view = view;
        this.loader = loader;
    }

    public void setView(CustomView view) {

        this.view = view;
    }

    /**
     * A checked major box adds the answer key, and a checked minor box adds the target key. For
     * example, two rows with one row fully checked and the other with only minor checked give
     * three keys.
     */
    private ArrayList<Key> collectAnswers(
            List<QuizSession> markedSessions) {

        ArrayList<Key> keyList = new ArrayList<>();

        if (markedSessions != null) {

            for (QuizSession session: markedSessions) {

                if (session.getCorrect())
                    keyList.add(session.getAnswerKey());

                if (session.getComplete())
                    keyList.add(session.getTargetKey());
            }
        }
        return keyList;
    }

    public void refresh() {

        loading = true;
        loader.loadResults(this);
    }

    @Override
    public void onResultsLoaded(List<QuizProgress> results) {

        view.setResults(results);
        loading = false;

        // The flagged selection is applied after setResults so that checkFlagged sees the new
        // rounds.
        if (pendingSelection) {

            view.selectFlagged();
            pendingSelection = false;
        }
    }

    @Override
    public void onSelectionsLoaded(Map<String, Key> selections) {

        // An empty map is ignored, so rows keep whatever flags they already show.
        if (selections.size() > 0) {

            view.setSelections(selections);
        }
    }

    public void clearSelection() {

        view.clearSelections();
    }

    public void requestQuiz(List<QuizSession> markedSessions) {

        ArrayList<Key> keyList = collectAnswers(markedSessions);

        if (keyList.size() == 0) {

            view.showNoItemsMessage();
        }
        else {

            // The marked sessions are saved before the quiz starts, and the selections are later
            // reloaded through onSelectionsLoaded.
            loader.saveSelections(markedSessions);
            view.startQuiz(keyList);
        }
    }

    public void selectMarked() {

        if (!loading) {

            view.selectFlagged();
        }
        else {

            pendingSelection = true;
        }
    }

    public void stop() {

        loader.cancelLoad();
    }

    public void reload() {

        view.refreshView();
    }

    public void showResults() {

        view.showResultsFragment();
    }
}
