package com.gmail.springgroveapps.quizapplication.activities.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.l;
import androidx.fragment.app.e;

import com.gmail.springgroveapps.quizapplication.R;

/**
 * Yes/no confirmation dialog whose choice is reported to a QuitDialogListener.
 */
public class QuitDialogFragment extends e implements DialogInterface.OnClickListener {

    private l alertDialog;

    private QuitDialogListener listener;

    private String dialogMessage;
    private String captionMessage;


    public QuitDialogFragment() {
        // required no argument default constructor
    }

    /**
     * The texts go in the arguments bundle so they survive when the fragment is recreated through
     * the no-argument constructor.
     */
    public static QuitDialogFragment newInstance(String dialogMessage, String captionMsg) {
        final QuitDialogFragment dialog = new QuitDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("caption_msg", captionMsg);
        arguments.putString("dialog_msg", dialogMessage);
        dialog.m(arguments);
        return dialog;
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        // Without arguments both texts stay null.
        if (r() != null) {
            captionMessage = r().getString("caption_msg");
            dialogMessage = r().getString("dialog_msg");
        }

        // The object returned by m() must implement QuitDialogListener, or this cast throws
        // ClassCastException.
        listener = (QuitDialogListener)m();

        //Building alert dialog
        final l.a_2 builder = new l.a_2(ma(), R.style.QuitAlertDialogStyle);
        builder.b(captionMessage);
        builder.a(dialogMessage);
        // Both buttons report to onClick below.
        builder.b(android.R.string.yes, this);
        builder.a(android.R.string.no, this);
        alertDialog = builder.a();

        h(false);

        //Returning alert dialog
        return alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the listener is told.
        alertDialog.dismiss();
        // Only the positive button gives true; the negative button gives false.
        listener.onQuitChosen(which == DialogInterface.BUTTON_POSITIVE);
    }


    public interface QuitDialogListener {
        void onQuitChosen(boolean answer);
    }
}
