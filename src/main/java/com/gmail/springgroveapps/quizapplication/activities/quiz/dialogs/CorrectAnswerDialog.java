/*
 * Shows the result of one answer in a non-cancelable dialog pinned near the bottom of the screen,
 * and reports the Continue press to the hosting activity. newInstance packs the correctness flag,
 * the Question and the timeout flag into arguments, and onCreateDialog reads them back to choose
 * the theme, layout and message text. The host must implement AnswerListener, because the click is
 * handed to it through reportResult.
 */
package com.gmail.springgroveapps.quizapplication.activities.quiz.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.music.Key;
import app.music.Question;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.common.ResourceUtilActivity;

public class CorrectAnswerDialog extends DialogFragment implements View.OnClickListener {

    private AnswerListener listener;
    private AlertDialog dialog;

    private boolean continued;
    private boolean timeRanOut;
    private boolean isCorrect;
    private Question question;
    private Key answer;

    public interface AnswerListener{
        void onAnswerDismissed(boolean showNext);
    }

    public static CorrectAnswerDialog newInstance(boolean isCorrect, Question question, boolean timeRanOut) {
        CorrectAnswerDialog dialog = new CorrectAnswerDialog();
        Bundle args = new Bundle();
        // The keys written here must match those read back in onCreateDialog. Question must be
        // Parcelable to go into the Bundle.
        args.putParcelable("question", question);
        args.putBoolean("isCorrect", isCorrect);
        args.putBoolean("timeRanOut", timeRanOut);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.isCorrect = getArguments().getBoolean("isCorrect");
            this.question = getArguments().getParcelable("question");
            this.timeRanOut = getArguments().getBoolean("timeRanOut");
            // answer stays null without a question, and building the message would then throw.
            if (question != null) this.answer = question.getTopic();
        }
        // Whatever getActivity() returns must implement AnswerListener, or this cast throws
        // ClassCastException.
        listener = (AnswerListener) getActivity();
        continued = false;

        int themeRes;
        int layoutRes;
        String message;
        String notation;

        // A correct answer uses the explanation as the label key and an incorrect one uses the
        // hint. Both are passed to the same button-label lookup.
        if (isCorrect) {
            themeRes = R.style.AlertDialogCustomCorrect;
            layoutRes = R.layout.quiz_dialog_answer_correct;
            notation = question.getExplanation();
        } else {
            themeRes = R.style.AlertDialogCustomInCorrect;
            layoutRes = R.layout.quiz_dialog_answer_incorrect;
            notation = question.getHint();
        }
        int stringRes = ResourceUtilActivity.getButtonLabelRes(notation);
        String label = getString(stringRes);

        // A timeout replaces the label with the too-slow text; the answer description follows in
        // both cases after a blank line.
        if (timeRanOut) {
            message = getString(R.string.TooSlow) + "\n\n" + answer.getDescription();
        } else {
            message = label + "\n\n" + answer.getDescription();
        }

        View view = LayoutInflater.from(getActivity()).inflate(layoutRes, null);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), themeRes);
        dialog = alertBuilder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        }
        // With cancel off, back and outside taps do nothing, so the Continue button is the only
        // way the listener hears of a dismissal.
        setCancelable(false);
        dialog.setView(view);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        Button button = view.findViewById(R.id.btnContinue);
        button.setText(getString(R.string.ContinueQuestions));
        button.setOnClickListener(this);

        //  Place dialog just above the bottom of the screen
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.DialogTheme);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // With bottom gravity, y is an offset upward from the bottom edge, so the dialog sits
            // 100 px above it.
            params.y = 100;
            window.setAttributes(params);
        }
        return dialog;
    }

    public void reportResult(boolean result) {
        // listener is only set once onCreateDialog has run; before that the call is a no-op.
        if (listener != null) {
            continued = result;
            listener.onAnswerDismissed(continued);
        }
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, then true is reported so the host moves on to the next
        // question.
        dialog.dismiss();
        reportResult(true);
    }

}
