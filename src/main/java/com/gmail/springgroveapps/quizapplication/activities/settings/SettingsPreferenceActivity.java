/*
 * Hosts the settings preference screen and carries out score clearing from it. Tapping the clear
 * preference opens a confirmation dialog. A positive answer reaches onQuitChosen, which asks the
 * presenter to delete every quiz's scores. The result comes back through showDeleteResult, where
 * success shows a toast. onCreate builds the presenter with a ScorePresenter over a QuizStore as
 * its repository, and both pause and destroy call detach, which cancels pending repository work.
 */
package com.gmail.springgroveapps.quizapplication.activities.settings;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.quiz.store.QuizStore;
import app.quiz.store.ScorePresenter;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.common.dialog.QuitDialogFragment;

public class SettingsPreferenceActivity extends AppCompatActivity
        implements SettingsView, QuitDialogFragment.QuitDialogListener {
    private SettingsPresenter presenter;

    /**
     * Loads root_preferences and wires the clear button. The null check leaves the screen working,
     * with no clear action, if no preference carries that key.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            setHasOptionsMenu(true);

            Preference resetPref = findPreference(getString(R.string.pref_btnClear_key));
            if (resetPref != null) {
                resetPref.setOnPreferenceClickListener(new ClearScoresClickListener(this));
            }
        }
    }

    /**
     * The action bar can be null when the theme provides none, so the up arrow is only enabled
     * when one exists.
     */
    private void setupHomeButton() {
        ActionBar ab = getSupportActionBar();
        if (ab != null)
            ab.setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public void showDeleteResult(boolean result) {
        // A failed deletion shows nothing. Only success gets a toast.
        if (result) {
            Toast.makeText(getApplicationContext(), getString(R.string.DeleteScoresResultSuccess), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onQuitChosen(boolean confirmation) {
        // A declined dialog does nothing, so scores are only deleted after explicit confirmation.
        if (confirmation)
            presenter.deleteScores();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_act);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.settings, new SettingsFragment());
        transaction.commit();

        setupHomeButton();
        // The presenter is created after the fragment transaction is committed. A dialog answer
        // can only arrive after the user interacts, so presenter is set by then.
        QuizStore quizStore = new QuizStore(this.getApplicationContext());
        ScorePresenter scorePresenter = new ScorePresenter(quizStore);
        presenter = new SettingsPresenterImpl(this, scorePresenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detach();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.detach();
    }
}
