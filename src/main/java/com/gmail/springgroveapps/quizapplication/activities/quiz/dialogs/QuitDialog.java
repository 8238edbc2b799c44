/*
 * Builds a yes/no alert that cannot be cancelled and sends the choice to the hosting activity
 * through QuitListener.
 */
package com.gmail.springgroveapps.quizapplication.activities.quiz.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gmail.springgroveapps.quizapplication.R;

/**
 * Asks whether to leave the quiz. The back-press flag it was created with is handed back unchanged
 * with the choice.
 */
public class QuitDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private QuitListener listener;
    private AlertDialog dialog;
    private boolean backPress;

    public interface QuitListener {
        void onQuitChoice(boolean yesOption, boolean backPress);
    }

    public static QuitDialog newInstance(boolean backPress) {
        QuitDialog dialog = new QuitDialog();
        Bundle args = new Bundle();
        // onCreateDialog reads the flag back under the same "backPress" key.
        args.putBoolean("backPress", backPress);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*
         * Request focus on the YES button
         */
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Focusable in touch mode is needed for requestFocus to succeed while the device is in
        // touch mode.
        button.setFocusable(true);
        button.setFocusableInTouchMode(true);
        button.requestFocus();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.backPress = getArguments().getBoolean("backPress");
        }

        // The hosting activity must implement QuitListener or this cast fails.
        listener = (QuitListener) getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.QuitAlertDialogStyle);
        builder.setTitle(getString(R.string.QuitAlertTitle));
        builder.setMessage(getString(R.string.are_you_sure));
        // Both buttons share this class's onClick, which tells them apart by the which argument.
        builder.setPositiveButton(android.R.string.yes, this);
        builder.setNegativeButton(android.R.string.no, this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        dialog = builder.create();
        // With cancel off, back and outside taps cannot close the dialog, so every exit passes
        // through onClick and reaches the listener.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the stored dialog field, not the parameter of the same name.
        this.dialog.dismiss();
        // yesOption is true only for the positive button; the negative button reports false.
        listener.onQuitChoice(which == DialogInterface.BUTTON_POSITIVE, backPress);
    }

}
