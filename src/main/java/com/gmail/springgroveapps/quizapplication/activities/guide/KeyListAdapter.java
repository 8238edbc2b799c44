/*
 * Turns a list of Key objects into RecyclerView rows, each with a score icon and a text label.
 * onCreateViewHolder inflates a row and caches its two views in KeyViewHolder. onBindViewHolder
 * then fills them for the key at each position, choosing the icon image by the key's signature and
 * the clef icon by its note.
 */
package com.gmail.springgroveapps.quizapplication.activities.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.Key;
import app.keyquiz.core.lib.util.ScoreIconBinder;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.common.ResourceUtilActivity;

import java.util.List;

public class KeyListAdapter extends RecyclerView.Adapter<KeyListAdapter.KeyViewHolder> {

    private final Context context;
    private final List<Key> keys;

    public KeyListAdapter(Context context, List<Key> keys) {
        this.keys = keys;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    @Override
    public void onBindViewHolder(KeyViewHolder viewHolder, int position) {
        Key key = keys.get(position);

        // The signature picks the score image and the note picks the clef icon, and
        // ScoreIconBinder puts both into the row's image view.
        int drawableResource = ResourceUtilActivity.getImageResourceMap().get(key.getSignature());
        int clefIconId = ResourceUtilActivity.getClefIconRes(key.getNote());

        ScoreIconBinder.bind(context, drawableResource, clefIconId, viewHolder.photoView);

        // The label is the sharp/flat count, then the key and its relative key. For example, a
        // count of 3 reads "3. " followed by the two formatted notes joined by " / ".
        String name = key.getSharpFlatCount() + ". " + key.formatNote(true) + " / " +
                key.getRelativeKey().formatNote(true);

        viewHolder.nameText.setText(name);
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.guide_rv_list_item, viewGroup, false);
        return new KeyViewHolder(view);
    }

    public static class KeyViewHolder extends RecyclerView.ViewHolder {

        final TextView nameText;
        final ImageView photoView;

        KeyViewHolder(View rowView) {
            super(rowView);

            nameText = rowView
                    .findViewById(R.id.itemKeyNameText);

            photoView = rowView
                    .findViewById(R.id.key_photo);
        }
    }

}
