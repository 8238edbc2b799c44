/*
 * Opens a per-quiz popup menu anchored at the tapped overflow view. The adapter's
 * ItemMenuItemClickListener, bound to the same quiz item, handles the chosen entry.
 */
package com.gmail.springgroveapps.quizapplication.activities.start;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.quiz.store.MusicKey;

import com.gmail.springgroveapps.quizapplication.R;

class MoreMenuClickListener implements View.OnClickListener {

    final QuizListAdapter adapter;
    final MusicKey item;

    MoreMenuClickListener(QuizListAdapter adapter, MusicKey item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(adapter.context, v);
        popup.getMenuInflater().inflate(R.menu.popup_action_menu, popup.getMenu());
        // adapter.new is required because the menu listener is an inner class that reads the
        // adapter's context and delete listener.
        popup.setOnMenuItemClickListener(adapter.new ItemMenuItemClickListener(item));
        popup.show();
    }
}
