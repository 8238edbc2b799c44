package com.gmail.springgroveapps.quizapplication.activities.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.common.QuizPreferences;

import app.music.Key;
import app.music.QuizProgress;
import app.music.QuizSession;
import app.quiz.store.MusicKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@link ResultsFragment} is a fragment which displays and manages the
 * results for the user's {@link QuizSession} items.
 */
public class ResultsFragment
        extends Fragment {

    /**
     * Null until onCreateView runs, and stays null if the queue is null. Every public method
     * checks it, so calls made before then are dropped.
     */
    private ResultsAdapter adapter;

    /**
     * Called during fragment instantiation to generate the root view.
     *
     * @param inflater The inflator used to create the view.
     * @param container The parent container for the fragment.
     * @param savedInstanceState The bundle containing the serialized
     *                           state of a previous instance.
     * @return The root view element for this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {

        // Load the preferences
        QuizPreferences preferences =
                new QuizPreferences(getContext());

        // Load the results queue
        ArrayList<QuizSession> queue =
                MusicKey.listMajorKeyStats(preferences.getClef());

        // Inflate the fragment view.
        View view = inflater.inflate(R.layout.guide_rv_fragment,
                container, false);

        RecyclerView recyclerView = view.findViewById(R.id.rvItems);

        // Declares that changes to the rows do not resize the list view itself.
        recyclerView.setHasFixedSize(true);

        // With a null queue no adapter is created, so the list stays empty. getAdapter then
        // returns null, and play does nothing.
        if (queue != null) {

            adapter = new ResultsAdapter(getContext(), queue);
        }
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity()));

        return view;
    }

    public void setResults(List<QuizProgress> results) {

        if (adapter != null) {

            adapter.applyResults(results);
        }
    }

    public void setSelections(Map<String, Key> selections) {

        if (adapter != null) {

            adapter.applySelections(selections);
        }
    }

    public ResultsAdapter getAdapter() {

        return adapter;
    }

    public void clearSelections() {

        if (adapter != null) {

            adapter.clearChecks();
        }
    }

    public void selectFlagged() {

        if (adapter != null) {

            adapter.checkFlagged();
        }
    }
}
