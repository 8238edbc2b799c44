package com.gmail.springgroveapps.quizapplication.activities.settings;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.m;
import androidx.fragment.app.C;
import androidx.preference.Preference;
import androidx.preference.q;

import app.quiz.store.QuizStore;
import app.quiz.store.ScorePresenter;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.common.dialog.QuitDialogFragment;

/**
 * Hosts the settings fragment. It is both the presenter's view and the listener for the confirm
 * dialog that the fragment opens.
 */
public class SettingsPreferenceActivity extends m
        implements SettingsView, QuitDialogFragment.QuitDialogListener {
    private SettingsPresenter presenter;

    public static class SettingsFragment extends q {
        @Override
        public void a(Bundle savedInstanceState, String rootKey) {
            a(R.xml.root_preferences, rootKey);
            f(true);

            Preference resetPref = a(a(R.string.pref_btnClear_key));
            if (resetPref != null) {
                resetPref.a(new ClearScoresClickListener(this));
            }
        }
    }

    private void setupHomeButton() {
        androidx.appcompat.app.a_2 ab = C();
        if (ab != null)
            ab.d(true);

    }

    @Override
    public void showDeleteResult(boolean result) {
        // Only success gets a toast. A failed delete shows nothing.
        if (result) {
            Toast.makeText(getApplicationContext(), getString(R.string.DeleteScoresResultSuccess), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onQuitChosen(boolean confirmation) {
        // Only a confirmed dialog deletes scores. Declining does nothing.
        if (confirmation)
            presenter.deleteScores();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_act);
        C transaction = y().a();
        transaction.b(R.id.settings, new SettingsFragment());
        transaction.a();

        setupHomeButton();
        // The store gets the application context rather than this activity.
        QuizStore repository = new QuizStore(this.getApplicationContext());
        ScorePresenter dataStore = new ScorePresenter(repository);
        presenter = new SettingsPresenterImpl(this, dataStore);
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
        // Pausing detaches too, so the repository load is cancelled whenever the screen leaves the
        // foreground, not only on destroy.
        if (presenter != null)
            presenter.detach();
    }
}
