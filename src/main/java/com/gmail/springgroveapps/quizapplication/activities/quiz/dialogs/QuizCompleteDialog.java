/*
 * Shows the final score and a result message in a dialog that cannot be cancelled, then reports
 * the OK press to the hosting activity. newInstance stores both strings as arguments, and
 * onCreateDialog reads them back, inflates the layout and wires the OK button. The host must
 * implement ResultListener, because onClick dismisses the dialog and calls reportResult with true.
 */
package com.gmail.springgroveapps.quizapplication.activities.quiz.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gmail.springgroveapps.quizapplication.R;

public class QuizCompleteDialog extends DialogFragment implements View.OnClickListener {

    private ResultListener listener;
    private AlertDialog dialog;
    private boolean continued;
    private String score;
    private String resultMessage;

    public interface ResultListener {
        void onResultDismissed(boolean anotherQuiz);
    }

    public static QuizCompleteDialog newInstance(String score, String message) {
        QuizCompleteDialog dialog = new QuizCompleteDialog();
        Bundle args = new Bundle();
        args.putString("score", score);
        // The key "ResultMsg" must match the one read back in onCreateDialog, or the message shows
        // empty.
        args.putString("ResultMsg", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            score = getArguments().getString("score");
            resultMessage = getArguments().getString("ResultMsg");
        }
        // Reset on each creation so a recreated dialog does not keep a stale choice.
        continued = false;
        // Whatever getActivity() returns must implement ResultListener, or this cast throws
        // ClassCastException.
        listener = (ResultListener) getActivity();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.quiz_dialog_complete, null);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustomQuizComplete);
        dialog = alertBuilder.create();
        dialog.setView(view);

        TextView tvResult = view.findViewById(R.id.tvResult);
        TextView tvResultMessage = view.findViewById(R.id.tvResultMessage);
        tvResult.setText(score);
        tvResultMessage.setText(resultMessage);
        view.findViewById(R.id.btnOK).setOnClickListener(this);
        // The OK button is then the only way out, so the listener always hears of the dismissal.
        setCancelable(false);
        return dialog;
    }

    public void reportResult(boolean result) {
        // Without a listener, which is set only in onCreateDialog, the result is dropped.
        if (listener != null) {
            continued = result;
            listener.onResultDismissed(continued);
        }
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the host is told, so the host can open another screen without
        // this one on top.
        dialog.dismiss();
        reportResult(true);
    }

}
