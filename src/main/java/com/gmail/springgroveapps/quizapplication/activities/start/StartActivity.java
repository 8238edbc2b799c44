/*
 * Runs the start screen. It hosts QuizListFragment, shows ratings loaded by the presenter, and
 * handles per-quiz score deletion with confirmation. A delete request stores the quiz type on the
 * presenter and opens a dialog. A confirmed answer calls presenter.deleteScores, and the result
 * comes back through showDeleteResult, which resets that quiz's stars and clears the stored type.
 * The presenter is retained across configuration changes. Pause and destroy cancel its pending
 * loads, and each resume reloads stats, so the list is refreshed after returning from a quiz or
 * from settings.
 */
package com.gmail.springgroveapps.quizapplication.activities.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import ui.binding.AdFrameLayoutBinding;
import app.consent.ConsentActivity;
import app.music.QuizProgress;
import app.quiz.store.QuizStore;
import app.quiz.store.ScorePresenter;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.about.AboutActivity;
import com.gmail.springgroveapps.quizapplication.activities.common.dialog.QuitDialogFragment;
import com.gmail.springgroveapps.quizapplication.activities.guide.GuideActivity;
import com.gmail.springgroveapps.quizapplication.activities.settings.SettingsPreferenceActivity;

import java.util.Map;

public class StartActivity extends ConsentActivity
        implements StartView, QuitDialogFragment.QuitDialogListener,
        QuizListFragment.QuizListFragmentListener {
    private StartPresenter presenter;

    private AdFrameLayoutBinding binding;

    /**
     * Uses request code 1. On return, onResume reloads stats, so scores cleared in settings show
     * up on the list.
     */
    private void openSettings() {
        Intent intent = new Intent(getApplicationContext(), SettingsPreferenceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 1);
    }

    @Override
    public void confirmDeleteScore(String quizType) {
        // The chosen type is stored on the presenter before the dialog opens. The dialog's
        // callback carries only a boolean, and deleteScores reads the type back from the presenter.
        presenter.setQuizType(quizType);
        String title = getString(R.string.DeleteScoreTitleMsg);
        showDialog(getString(R.string.DeleteSingleScoreConfirmationMsg), title);
    }

    public void showDialog(String message, String title) {
        QuitDialogFragment dlgFragment = QuitDialogFragment.newInstance(message, title);
        dlgFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Every rating is zeroed before the update because updateRatings skips zero weights. Without
     * the reset, a quiz now at weight 0 would keep its old stars. If the fragment is not in the
     * container yet, the scores are dropped until the next load.
     */
    @Override
    public void showScores(Map<String, QuizProgress> scores) {
        QuizListFragment quizListFragment = (QuizListFragment) getSupportFragmentManager().findFragmentById(binding.frameLayout.getId());
        if (quizListFragment != null) {
            quizListFragment.resetRatings(null);
            quizListFragment.updateRatings(scores);
        }
    }

    /**
     * A null stored type resets every row's stars. The type is cleared whatever the result, so the
     * next delete starts with no quiz chosen.
     */
    @Override
    public void showDeleteResult(boolean result) {
        if (result) {
            QuizListFragment quizListFragment = (QuizListFragment)  getSupportFragmentManager().findFragmentById(binding.frameLayout.getId());
            if (quizListFragment != null) {
                quizListFragment.resetRatings(presenter.getQuizType());
                Toast.makeText(getApplicationContext(), getString(R.string.DeleteScoresResultSuccess), Toast.LENGTH_SHORT).show();
            }
        }
        presenter.setQuizType(null);
    }

    @Override
    public void openGuide(String signType) {
        Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
        intent.putExtra("signType", signType);
        startActivity(intent);
    }

    @Override
    public void showEmptyAnswerMessage() {
        Toast.makeText(getApplicationContext(), getString(R.string.AnswerResponseEmpty), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQuitChosen(boolean confirmation) {
        if (confirmation)
            presenter.deleteScores();
    }

    /**
     * Called only on a fresh start. After a configuration change, the fragment manager restores
     * the existing fragment itself.
     */
    @Override
    public void showQuizList() {
        QuizListFragment quizListFragment = new QuizListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(binding.frameLayout.getId(), quizListFragment);
        transaction.commit();
    }

    @Override
    public void openAbout() {
        Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
        startActivity(intent);
    }

    @Override
    public void refresh() {
        loadAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_act);
        // A presenter retained from a previous instance is reused, pointed at this activity. Only
        // a fresh start builds one and adds the list fragment.
        presenter = (StartPresenter) getLastCustomNonConfigurationInstance();

        // Null means no instance was retained, which is a fresh start rather than a rotation.
        if (presenter == null) {
            QuizStore quizStore = new QuizStore(this.getApplicationContext());
            ScorePresenter scorePresenter = new ScorePresenter(quizStore);
            presenter = new StartPresenter(this, scorePresenter);
            presenter.showQuizList();
        } else {
            presenter.setView(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.start_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaching cancels the repository's pending load but keeps the presenter, which may be
        // retained for the next instance. That instance reloads stats in onResume.
        super.onDestroy();
        if (presenter != null)
            presenter.detach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu ids are distinct, so at most one branch runs. The result of super is always
        // returned.
        int id = item.getItemId();

        if (id == R.id.action_settings_Sharps) {
            presenter.openGuideForSign("Sharps");
        }

        if (id == R.id.action_settings_Flats) {
            presenter.openGuideForSign("Flats");
        }

        if (id == R.id.action_settings_AboutQuiz) {
            presenter.openAbout();
        }

        if (id == R.id.action_settings_game) {
            openSettings();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.detach();
    }

    @Override
    protected void onResume() {
        // Consent is checked first. refresh then reloads ads, and loadStats requeries scores,
        // which arrive through showScores.
        super.onResume();
        checkConsent();
        if (presenter != null) {
            presenter.refresh();
            presenter.loadStats();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // The presenter is retained across configuration changes and read back via
    // getLastCustomNonConfigurationInstance() in onCreate.
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Retaining the presenter also keeps the quiz type stored for a pending confirmation
        // dialog across rotation.
        return presenter;
    }
}
