/*
 * Backs the key list with QuizSession rows and binds each row's major and minor scores, icon and
 * checkboxes. The row objects are shared with the fragment and the presenter: checkbox listeners,
 * applyResults, applySelections, clearChecks and checkFlagged all change them in place, and the
 * adapter then calls notifyDataSetChanged. Scores are coloured by rank band, and a round with
 * nothing answered shows "-".
 */
package com.gmail.springgroveapps.quizapplication.activities.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.common.ResourceUtilActivity;

import app.music.Key;
import app.music.QuizProgress;
import app.music.QuizSession;
import app.util.RangeChecker;
import app.keyquiz.core.lib.util.ScoreIconBinder;

import java.util.List;
import java.util.Map;

/**
 * Manages user results using a {@link List} of {@link QuizSession} items.
 *
 * ResultViewHolder manages one row of results
 */
public class ResultsAdapter
        extends RecyclerView.Adapter<ResultsAdapter.ResultViewHolder> {

    private final Context context;

    /**
     * Reached through getRows by the activity, which passes this same list to the presenter for
     * requestQuiz.
     */
    private List<QuizSession> rows;

    public ResultsAdapter(Context context, List<QuizSession> rows) {

        this.context= context;
        this.rows = rows;
    }

    /**
     * Returns a color ranking for the given score, which runs from
     * {@code 0 to 100}.
     */
    private int scoreColor(int rank) {

        // Bands are 0–49 bad, 50–89 average and 90–100 good. A rank of 72 gets the average colour,
        // and a rank outside 0–100 falls through to the background colour.
        if (RangeChecker.isInRange(rank, 0, 49)) {

            return context.getResources().getColor(R.color.colorBadScore);
        }
        else if (RangeChecker.isInRange(rank, 50, 89)) {

            return context.getResources().getColor(R.color.colorAverageScore);
        }
        else if (RangeChecker.isInRange(rank, 90, 100)) {

            return context.getResources().getColor(R.color.colorGoodScore);
        }
        return context.getResources().getColor(R.color.colorAdMobBackground);
    }

    @Override
    public int getItemCount() {

        return rows.size();
    }

    @Override
    public void onViewRecycled(ResultViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {

        QuizSession keyState = rows.get(position);

        // The map value is unboxed to int, so the row's name must be a key in the image map.
        int drawId = ResourceUtilActivity.getImageResourceMap()
                .get(keyState.getName());

        int clefIconId = ResourceUtilActivity.getClefIconRes(keyState.getKeyName());

        ScoreIconBinder.bind(context, drawId, clefIconId, holder.photo);

        holder.majorCheck.setText(keyState.getAnswerKey().formatNote(true));
        holder.minorCheck.setText(keyState.getTargetKey().formatNote(true));

        // The string is built on every bind but shown only when the round has answers.
        String majorScoreString = keyState.getFirstRound().getRank() + "%";

        // With zero answers the percentage would not come from any answered question, so "-" is
        // shown in a neutral colour.
        if (keyState.getFirstRound().getAnswered() > 0) {

            holder.majorScore.setText(majorScoreString);
            holder.majorScore.setTextColor(
                    scoreColor(keyState.getFirstRound().getRank()));
        }
        else {

            holder.majorScore.setText("-");
            holder.majorScore.setTextColor(
                    context.getResources().getColor(
                            R.color.colorAdMobBackground));
        }
        String minorScoreString = keyState.getSecondRound().getRank() + "%";

        if (keyState.getSecondRound().getAnswered() > 0) {

            holder.minorScore.setText(minorScoreString);
            holder.minorScore.setTextColor(
                    scoreColor(keyState.getSecondRound().getRank()));
        }
        else {

            holder.minorScore.setText("-");
            holder.minorScore.setTextColor(
                    context.getResources().getColor(
                            R.color.colorAdMobBackground));
        }

        // Reset the check listeners for this row before restoring its state.
        holder.majorCheck.setOnCheckedChangeListener(null);

        // setSelected only sets the view's selected state. The checkbox state itself comes from
        // setChecked below.
        holder.majorCheck.setSelected(keyState.getCorrect());

        // The new listener is attached before setChecked, so a state change writes this row's own
        // value back to the same row. The row bound to this view before it was recycled is not
        // touched.
        holder.majorCheck.setOnCheckedChangeListener(
                new MajorCheckListener(this, keyState));

        holder.majorCheck.setChecked(keyState.getCorrect());

        holder.minorCheck.setOnCheckedChangeListener(null);

        holder.minorCheck.setSelected(keyState.getComplete());

        holder.minorCheck.setOnCheckedChangeListener(
                new MinorCheckListener(this, keyState));

        holder.minorCheck.setChecked(keyState.getComplete());
    }

    /**
     * For each row, the first round takes the result whose topic index equals the answer key's
     * index, and the second round takes the one matching the target key. If two results share an
     * index, the later one wins.
     */
    public void applyResults(List<QuizProgress> results) {

        if (results != null) {

            for (QuizSession session : rows) {

                for (QuizProgress keyResult : results) {

                    if (session.getAnswerKey().getKeyIndex() ==
                            keyResult.getTopic().getKeyIndex())
                        session.setFirstRound(keyResult);

                    if (session.getTargetKey().getKeyIndex() ==
                            keyResult.getTopic().getKeyIndex())
                        session.setSecondRound(keyResult);
                }
            }
            // Redraws whenever results is non-null, even if no row matched.
            notifyDataSetChanged();
        }
    }

    /**
     * Sets each row's flags from whether its built key string is in the map. Rows not found get
     * false, so earlier checks are replaced rather than merged.
     */
    public void applySelections(Map<String, Key> selections) {

        if (rows != null) {

            boolean changed = false;

            int matchCount = 0;

            for (QuizSession session : rows) {

                Key firstKey = session.getAnswerKey();

                Key secondKey = session.getTargetKey();

                // This must build exactly the string the selection map is keyed by, or no row will
                // match. The store keeps one sign type per row, the answer key's, for both keys, so
                // the A Minor of the Flats 0 row is found under Flats although its key says Sharps.
                String firstIndex = firstKey.getAccidental() +
                        firstKey.getSharpFlatCount() + firstKey.getMode();

                String secondIndex = firstKey.getAccidental() +
                        secondKey.getSharpFlatCount() + secondKey.getMode();

                if (selections.containsKey(firstIndex)) {

                    session.setCorrect(true);
                    matchCount++;

                    if (!changed) {

                        changed = true;
                    }
                }
                else {

                    session.setCorrect(false);
                }

                if (selections.containsKey(secondIndex)) {

                    session.setComplete(true);
                    matchCount++;

                    if (!changed) {

                        changed = true;
                    }
                }
                else {

                    session.setComplete(false);
                }

                // A string can match in more than one row, so hits can outnumber entries. With two
                // entries, the loop stops after the third hit, and later rows keep their previous
                // flags.
                if (matchCount > selections.size()) {
                    break;
                }
            }
            // Redraws only when at least one key matched.
            if (changed) {

                notifyDataSetChanged();
            }
        }
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the item view.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.custom_rv_list_item, parent, false);

        // Create the view holder
        return new ResultViewHolder(view);
    }

    /**
     * Unchecks both boxes of every row, which leaves requestQuiz with no keys until new boxes are
     * checked.
     */
    public void clearChecks() {

        if (rows != null) {

            for (QuizSession row : rows) {

                row.setCorrect(false);
                row.setComplete(false);
            }
            notifyDataSetChanged();
        }
    }

    public List<QuizSession> getRows() {

        return rows;
    }

    /**
     * Checks exactly the rounds whose progress reports finished and unchecks the rest. The
     * presenter calls this after results are applied.
     */
    public void checkFlagged() {

        if (rows != null) {

            for (QuizSession row : rows) {

                if (row.getFirstRound().isFinished()) {

                    row.setCorrect(true);
                }
                else {

                    row.setCorrect(false);
                }

                if (row.getSecondRound().isFinished()) {

                    row.setComplete(true);
                }
                else {

                    row.setComplete(false);
                }

            }
            notifyDataSetChanged();
        }
    }

    /**
     * {@link ResultsAdapter.ResultViewHolder} is a key result row view.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {

        final TextView majorScore;

        final TextView minorScore;

        final CheckBox majorCheck;

        final CheckBox minorCheck;

        final ImageView photo;

        /**
         * The view ids must exist in custom_rv_list_item, which onCreateViewHolder inflates.
         */
        ResultViewHolder(View view) {
            super(view);

            majorScore = view.findViewById(R.id.tvMajor);
            minorScore = view.findViewById(R.id.tvMinor);
            photo = view.findViewById(R.id.key_photo);
            majorCheck = view.findViewById(R.id.chkMajor);
            minorCheck = view.findViewById(R.id.chkMinor);
        }
    }
}
