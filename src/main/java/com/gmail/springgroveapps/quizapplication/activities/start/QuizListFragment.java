/*
 * Shows the quiz list in a RecyclerView and links it to the host activity. onCreateView builds a
 * QuizListAdapter over MusicKey.getAllScales() and registers this fragment as its listener.
 * Per-quiz delete requests from the adapter are forwarded to the host through
 * QuizListFragmentListener. The host pushes ratings back in through updateRatings and
 * resetRatings, which do nothing until the view, and with it the adapter, has been created.
 */
package com.gmail.springgroveapps.quizapplication.activities.start;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.QuizProgress;
import app.quiz.store.MusicKey;

import com.gmail.springgroveapps.quizapplication.R;

import java.util.ArrayList;
import java.util.Map;

public class QuizListFragment extends androidx.fragment.app.Fragment implements QuizListAdapter.QuizItemListener {

    private QuizListAdapter adapter;
    private QuizListFragmentListener listener;

    public interface QuizListFragmentListener {
        void confirmDeleteScore(String quizType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_rv_fragment, container, false);

        RecyclerView recyclerView = v.findViewById(R.id.rvItems);
        // Row content changes never resize the RecyclerView itself, which lets it skip relayouts
        // on updates.
        recyclerView.setHasFixedSize(true);

        // The item list is fetched each time the view is created. Ratings shown come only from
        // what the host pushes in afterwards.
        ArrayList<MusicKey> list = MusicKey.getAllScales();
        adapter = new QuizListAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setListener(this);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement QuizListFragmentListener, or attaching throws
        // ClassCastException.
        listener = (QuizListFragmentListener) context;
    }

    public void updateRatings(Map<String, QuizProgress> ratings) {
        if (adapter != null) {
            adapter.updateRatings(ratings);
        }
    }

    @Override
    public void requestDeleteScore(String quizType) {
        // The host asks for confirmation before the scores are deleted.
        listener.confirmDeleteScore(quizType);
    }

    public void resetRatings(String quizType) {
        if (adapter != null) {
            adapter.resetRatings(quizType);
        }
    }
}
