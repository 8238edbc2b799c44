package com.gmail.springgroveapps.quizapplication.activities.settings;

import androidx.preference.Preference;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.common.dialog.QuitDialogFragment;

/**
 * Opens the delete confirmation dialog. The host activity implements the dialog's listener and
 * receives the answer there.
 */
class ClearScoresClickListener implements Preference.d_2 {

    final SettingsPreferenceActivity.SettingsFragment fragment;

    ClearScoresClickListener(SettingsPreferenceActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(Preference preference) {
        String dlgTitle = fragment.a(R.string.DeleteScoreTitleMsg);
        String dlgMessage = fragment.a(R.string.DeleteScoreConfirmationMsg);

        QuitDialogFragment dlgFragment = QuitDialogFragment.newInstance(dlgMessage, dlgTitle);
        // Uses the same "dialog" tag as the start screen's confirmation dialog.
        dlgFragment.a(fragment.ma().y(), "dialog");

        return false;
    }
}
