/*
 * Builds a vertical list of keys for the "signType" argument. "Sharps" or "Flats" loads the
 * matching scales from MusicKey.listScalesOfKey for the clef saved in QuizPreferences, and
 * KeyListAdapter renders them.
 */
package com.gmail.springgroveapps.quizapplication.activities.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.store.MusicKey;
import app.music.Key;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.common.QuizPreferences;

import java.util.ArrayList;

public class KeyListFragment extends Fragment {

    private ArrayList<Key> keys;
    private KeyListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            String filter = getArguments().getString("signType");

            // A null or unrecognised filter leaves keys unassigned in this call. With keys null no
            // adapter is built, so the RecyclerView gets a null adapter and shows no rows.
            if (filter != null) {
                String clef = new QuizPreferences(getContext())
                        .getClef();

                if (filter.equals("Sharps")) {
                    keys = MusicKey.listScalesOfKey("Sharps", clef);
                } else if (filter.equals("Flats")) {
                    keys = MusicKey.listScalesOfKey("Flats", clef);
                }
            }
        }

        View rootView = inflater.inflate(R.layout.guide_rv_fragment, container, false);

        RecyclerView rvItems = rootView.findViewById(R.id.rvItems);
        // Fixed size tells RecyclerView that item changes don't resize the list view itself, so it
        // can skip relayout of its own bounds.
        rvItems.setHasFixedSize(true);

        if (keys != null) {
            adapter = new KeyListAdapter(getContext(), keys);
        }

        rvItems.setAdapter(adapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        rvItems.setLayoutManager(layoutManager);

        return rootView;
    }
}
