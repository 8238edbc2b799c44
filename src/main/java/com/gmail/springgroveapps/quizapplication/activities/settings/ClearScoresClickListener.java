/*
 * Asks the user to confirm clearing scores when the clear-scores preference is tapped. It shows a
 * QuitDialogFragment whose title and message come from string resources. The hosting
 * SettingsPreferenceActivity implements the dialog's listener interface, and its onQuitChosen acts
 * on the answer.
 */
package com.gmail.springgroveapps.quizapplication.activities.settings;

import androidx.preference.Preference;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.common.dialog.QuitDialogFragment;

class ClearScoresClickListener implements Preference.OnPreferenceClickListener {

    final SettingsPreferenceActivity.SettingsFragment fragment;

    ClearScoresClickListener(SettingsPreferenceActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String dlgTitle = fragment.getString(R.string.DeleteScoreTitleMsg);
        String dlgMessage = fragment.getString(R.string.DeleteScoreConfirmationMsg);

        QuitDialogFragment dlgFragment = QuitDialogFragment.newInstance(dlgMessage, dlgTitle);
        // The dialog is shown through the host activity's fragment manager under the tag "dialog",
        // so requireActivity() needs the fragment to be attached.
        dlgFragment.show(fragment.requireActivity().getSupportFragmentManager(), "dialog");

        return false;
    }
}
