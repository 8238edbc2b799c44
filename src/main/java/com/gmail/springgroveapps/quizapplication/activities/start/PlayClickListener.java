/*
 * Starts the tapped quiz. The "WeakAnswers" entry opens the custom quiz screen through the
 * adapter. Every other entry launches QuizActivity with the item's name in the
 * "QuizTypeIntentMessage" extra.
 */
package com.gmail.springgroveapps.quizapplication.activities.start;

import android.content.Intent;
import android.view.View;

import app.quiz.store.MusicKey;

import com.gmail.springgroveapps.quizapplication.activities.quiz.QuizActivity;

class PlayClickListener implements View.OnClickListener {

    final QuizListAdapter adapter;
    final MusicKey item;

    PlayClickListener(QuizListAdapter adapter, MusicKey item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.getName().equals("WeakAnswers")) {
            adapter.openCustomQuiz();
        } else {
            Intent intent = new Intent(adapter.context, QuizActivity.class);
            intent.putExtra("QuizTypeIntentMessage", item.getName());
            // The new-task flag lets startActivity succeed even when the adapter's context is not
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
