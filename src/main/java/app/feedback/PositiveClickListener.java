/*
 * Forwards a positive-button click to the fragment's host listener with a fixed answer.
 */
package app.feedback;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {

    final FeedbackDialogFragment dialog;
    final Feedback.Answer answer;

    PositiveClickListener(FeedbackDialogFragment dialog, Feedback.Answer answer) {
        this.dialog = dialog;
        this.answer = answer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // listener comes from the fragment's onAttach, and dialogType from onCreateDialog, both
        // before any click.
        this.dialog.listener.onDialogAnswer(this.dialog, this.dialog.dialogType, this.answer);
    }
}
