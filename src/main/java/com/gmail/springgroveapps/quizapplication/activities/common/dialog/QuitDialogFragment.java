/*
 * A yes/no confirmation dialog whose title and message are passed in the fragment's arguments, so
 * they survive when the system recreates the fragment. onCreateDialog reads those arguments, takes
 * the hosting activity as its QuitDialogListener, and builds a non-cancelable AlertDialog. This
 * fragment handles both buttons. onClick reports true for the positive button and false for any
 * other.
 */
package com.gmail.springgroveapps.quizapplication.activities.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gmail.springgroveapps.quizapplication.R;

public class QuitDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    private AlertDialog alertDialog;

    private QuitDialogListener listener;

    private String dialogMessage;
    private String captionMessage;


    /**
     * The framework recreates fragments through this constructor. Data must therefore come through
     * newInstance's arguments, not constructor parameters.
     */
    public QuitDialogFragment() {
        // required no argument default constructor
    }

    public static QuitDialogFragment newInstance(String dialogMessage, String captionMsg) {
        final QuitDialogFragment dialog = new QuitDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("caption_msg", captionMsg);
        arguments.putString("dialog_msg", dialogMessage);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, both strings stay null and the builder receives null for the title
        // and the message.
        if (getArguments() != null) {
            captionMessage = getArguments().getString("caption_msg");
            dialogMessage = getArguments().getString("dialog_msg");
        }

        // The object returned by getActivity() must implement QuitDialogListener, or this cast
        // throws ClassCastException.
        listener = (QuitDialogListener)getActivity();

        //Building alert dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.QuitAlertDialogStyle);
        builder.setTitle(captionMessage);
        builder.setMessage(dialogMessage);
        builder.setPositiveButton(android.R.string.yes, this);
        builder.setNegativeButton(android.R.string.no, this);
        alertDialog = builder.create();

        // Back presses and touches outside the dialog cannot dismiss it, so the user leaves only
        // through one of the two buttons.
        setCancelable(false);

        //Returning alert dialog
        return alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // alertDialog is assigned in onCreateDialog, and this method relies on that having run
        // first.
        alertDialog.dismiss();
        listener.onQuitChosen(which == DialogInterface.BUTTON_POSITIVE);
    }


    public interface QuitDialogListener {
        void onQuitChosen(boolean answer);
    }
}
