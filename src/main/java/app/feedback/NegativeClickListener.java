/*
 * Forwards a negative-button click to the fragment's host listener with a fixed answer.
 */
package app.feedback;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {

    final FeedbackDialogFragment dialog;
    final Feedback.Answer answer;

    NegativeClickListener(FeedbackDialogFragment dialog, Feedback.Answer answer) {
        this.dialog = dialog;
        this.answer = answer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // dialogType is read at click time, after onCreateDialog has set it from the arguments.
        this.dialog.listener.onDialogAnswer(this.dialog, this.dialog.dialogType, this.answer);
    }
}
