/*
 * Binds the start screen's quiz list, one row per MusicKey, showing a title, an accidental icon
 * and a star rating. Each bind attaches a play listener to the row and a popup-menu listener to
 * the overflow button. The menu listener can start a quiz, open score or answer history, or send a
 * delete request to the registered QuizItemListener. Ratings live in the items' values. The host
 * changes them through resetRatings and updateRatings, which mutate the shared list in place and
 * then redraw.
 */
package com.gmail.springgroveapps.quizapplication.activities.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.music.QuizProgress;
import app.quiz.store.MusicKey;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.custom.CustomActivity;
import com.gmail.springgroveapps.quizapplication.activities.quiz.QuizActivity;
import com.gmail.springgroveapps.quizapplication.activities.stats.AnswerHistoryActivity;
import com.gmail.springgroveapps.quizapplication.activities.stats.ScoreHistoryActivity;

import java.util.List;
import java.util.Map;

public class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.ItemViewHolder> {

    /**
     * Package-private so the click listeners can start activities and build popups with it.
     */
    final Context context;
    /**
     * Set through setListener. It must be set before the delete menu entry is chosen, since that
     * entry calls it directly.
     */
    private QuizItemListener listener;
    /**
     * The same list the caller passed in. The rating methods mutate its items rather than copying
     * them.
     */
    private final List<MusicKey> items;


    public QuizListAdapter(Context context, List<MusicKey> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Looks up each row's views once when the row is inflated, so rebinding a recycled row needs
     * no further findViewById calls.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        final View itemView;
        final TextView nameText;
        final ImageView photo;
        final RatingBar ratingBar;
        final ImageView overflowButton;


        ItemViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.itemKeyNameText);
            this.photo = itemView.findViewById(R.id.quiz_photo);
            this.ratingBar = itemView.findViewById(R.id.rbLevel);
            this.overflowButton = itemView.findViewById(R.id.imgOverflow);
            this.itemView = itemView;

        }
    }

    /**
     * Receives a request to delete the scores of one quiz, identified by its name.
     */
    public interface QuizItemListener {
        void requestDeleteScore(String quizType);
    }

    /**
     * Recolors the bar's LayerDrawable layers. Layer 0 gets the default color, and layers 1 and 2
     * get the star color. The cast and indices require a progress drawable with at least three
     * layers.
     */
    private void tintRatings(RatingBar ratingBar) {
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.colorStars), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.colorRatingBarDefault), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(context.getResources().getColor(R.color.colorStars), PorterDuff.Mode.SRC_ATOP);
    }

    final void openCustomQuiz() {
        Intent intent = new Intent(context, CustomActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(QuizItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        MusicKey item = items.get(position);
        itemViewHolder.nameText.setText(item.getIndex());
        itemViewHolder.ratingBar.setRating((float)item.getValue());

        String sign = item.getAccidental();
        // The switch matches exactly "flat" and "Sharp", case-sensitively. Any other value gets
        // the combined icon. getAccidental must not return null, because a switch on a null string
        // throws.
        switch (sign) {
            case "flat":
                itemViewHolder.photo.setImageResource(R.mipmap.ic_flat);
                break;
            case "Sharp":
                itemViewHolder.photo.setImageResource(R.mipmap.ic_sharp);
                break;
            default:
                itemViewHolder.photo.setImageResource(R.mipmap.ic_sharpflat);
                break;
        }

        // Listeners are recreated on every bind because holders are recycled, so each click
        // reaches the item now shown in that row.
        itemViewHolder.overflowButton.setOnClickListener(new MoreMenuClickListener(this, item));
        itemViewHolder.itemView.setOnClickListener(new PlayClickListener(this, item));

        // The else branch must restore VISIBLE, because a recycled holder may have been hidden
        // while it showed the "WeakAnswers" row.
        if (item.getName().equals("WeakAnswers")) {
            itemViewHolder.overflowButton.setVisibility(View.INVISIBLE);
            itemViewHolder.ratingBar.setVisibility(View.INVISIBLE);
        } else {
            itemViewHolder.overflowButton.setVisibility(View.VISIBLE);
            itemViewHolder.ratingBar.setVisibility(View.VISIBLE);
            // Makes the bar display-only, so touching it cannot change the rating.
            itemViewHolder.ratingBar.setIsIndicator(true);
            tintRatings(itemViewHolder.ratingBar);
        }
    }

    /**
     * A null quizType zeroes every item. A name zeroes only the first item with that name. For
     * example, "Sharps" among three items zeroes one and leaves two. An unmatched name changes
     * nothing but still redraws.
     */
    public void resetRatings(String quizType) {
        if (this.items != null) {
            if (quizType != null) {
                for (MusicKey item : this.items) {
                    if (item.getName().equals(quizType)) {
                        item.setValue(0.0f);
                        break;
                    }
                }
            } else {
                for(MusicKey item : this.items) {
                    item.setValue(0.0f);
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Applies only nonzero weights to items whose name is a key in ratings. Items with no entry,
     * or with a weight of 0, keep their current value, so callers wanting stale stars cleared
     * reset first. ratings must be non-null whenever items is non-empty. The list is redrawn only
     * if at least one value was set.
     */
    public void updateRatings(Map<String, QuizProgress>ratings) {
        boolean refresh = false;

        if (this.items != null) {
            for (MusicKey item : this.items) {
                QuizProgress quizProgress = ratings.get(item.getName());

                if (quizProgress != null) {
                    float stars = quizProgress.getWeight();

                    if (stars != 0.0f) {
                        item.setValue(stars);
                        refresh = true;
                    }
                }
            }
        }

        if (refresh)
            notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_rv_list_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    /**
     * Maps the four popup entries to actions: play the quiz, open score history, open answer
     * history, or request deletion of this quiz's scores. It returns true for those ids and false
     * for any other.
     */
    class ItemMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        private final MusicKey item;

        ItemMenuItemClickListener(MusicKey item) {
            this.item = item;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_first:
                    Intent intent = new Intent(context, QuizActivity.class);
                    intent.putExtra("QuizTypeIntentMessage", item.getName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                case R.id.action_second:
                    // Both history screens receive the quiz name and the item's index value under
                    // "QuizTitleResId".
                    Intent intent1 = new Intent(context, ScoreHistoryActivity.class);
                    intent1.putExtra("QuizTypeIntentMessage", item.getName());
                    intent1.putExtra("QuizTitleResId", item.getIndex());
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    return true;
                case R.id.action_third:
                    Intent intent2 = new Intent(context, AnswerHistoryActivity.class);
                    intent2.putExtra("QuizTypeIntentMessage", item.getName());
                    intent2.putExtra("QuizTitleResId", item.getIndex());
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                    return true;
                case R.id.action_fourth:
                    // The request goes to the listener, normally QuizListFragment, which passes it
                    // to the host activity for confirmation.
                    listener.requestDeleteScore(item.getName());
                    return true;
                default:
            }
            return false;
        }
    }
}
