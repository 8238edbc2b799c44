/*
 * Hosts a running quiz and acts as the screen side of QuizPresenter. The presenter calls back
 * through QuizNavigator to show questions, dialogs and progress. Answers, dialog choices and menu
 * actions from QuizFragment and the dialogs are forwarded back to it. One presenter outlives
 * configuration changes as the retained non-configuration instance and is re-pointed at each new
 * activity. On pause the presenter is detached and its timer suspended, and on resume it is
 * refreshed and the timer resumed. Back presses go to the presenter instead of closing the
 * activity.
 */
package com.gmail.springgroveapps.quizapplication.activities.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.consent.ConsentActivity;
import app.quiz.store.QuizStore;
import app.quiz.store.ScorePresenter;
import ui.binding.QuizBinding;
import app.music.Key;
import app.music.KeySelection;
import app.music.Question;
import app.music.QuizProgress;
import app.keyquiz.core.lib.util.FragmentLauncher;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.common.QuizPreferences;
import com.gmail.springgroveapps.quizapplication.activities.quiz.dialogs.CorrectAnswerDialog;
import com.gmail.springgroveapps.quizapplication.activities.quiz.dialogs.QuitDialog;
import com.gmail.springgroveapps.quizapplication.activities.quiz.dialogs.QuizCompleteDialog;
import com.gmail.springgroveapps.quizapplication.activities.start.StartActivity;

import java.util.ArrayList;

public class QuizActivity extends ConsentActivity implements QuizFragment.OnQuizFragmentListener,
        QuizNavigator,
        CorrectAnswerDialog.AnswerListener,
        QuizCompleteDialog.ResultListener,
        QuitDialog.QuitListener {

    private QuizPresenter presenter;
    private QuizBinding binding;

    @Override
    public void setProgressBar(int percent) {
        // This is the activity's own bar in quiz_act; updateProgress instead moves the bar inside
        // the current QuizFragment.
        binding.progressBar.setProgress(percent);
    }

    @Override
    public void refresh() {
        loadAds();
    }

    @Override
    public void updateProgress(int percent) {
        // Whatever fragment fills the frame is cast to QuizFragment, since showQuestion is the
        // only method here that puts one there. It is null before the first question, and then
        // nothing is updated.
        QuizFragment quizFragment = (QuizFragment) getSupportFragmentManager()
                .findFragmentById(binding.frameLayout.getId());

        if (quizFragment != null) {
            quizFragment.setProgressValue(percent);
        }
    }

    @Override
    public void showCompleteDialog(QuizProgress quizProgress) {
        QuizCompleteDialog resultDialog = QuizCompleteDialog
                .newInstance(quizProgress.getPercentLabel(), getString(quizProgress.getLevel()));

        resultDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void showQuestion(Question question) {
        QuizFragment quizFragment = QuizFragment.newInstance(question);

        FragmentLauncher.replaceFragment(getSupportFragmentManager(),
                quizFragment, binding.frameLayout.getId());
    }

    @Override
    public void showAnswerDialog(Question question) {
        CorrectAnswerDialog correctAnswerDialog = CorrectAnswerDialog
                .newInstance(false, question, true);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // Added with commitAllowingStateLoss, so this dialog can still be posted after the
        // activity has saved its state, when show() would throw IllegalStateException.
        fragmentTransaction.add(correctAnswerDialog, "answerCheckTag");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showAnswerResult(boolean isCorrect, Question question) {
        CorrectAnswerDialog correctAnswerDialog = CorrectAnswerDialog
                .newInstance(isCorrect, question, false);

        correctAnswerDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void showQuitDialog(boolean backPress) {
        QuitDialog quitDialog = QuitDialog
                .newInstance(backPress);

        quitDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onResultDismissed(boolean anotherQuiz) {
        // Only a request for another quiz reaches the presenter; otherwise the dismissal does
        // nothing here.
        if (anotherQuiz) {
            presenter.finishQuiz();
        }
    }

    @Override
    public void onAnswerDismissed(boolean showNext) {
        if (showNext) {
            presenter.continueQuiz();
        }
    }

    @Override
    public void onQuitChoice(boolean yesOption, boolean backPress) {
        // A yes goes to the presenter with the back-press flag. Otherwise the quit was declined
        // and the timer restarts.
        if (yesOption) {
            presenter.onDialogClosed(backPress);
        } else {
            presenter.restartTimer();
        }
    }

    @Override
    public void onQuestionShown() {
       // Called from QuizFragment.onViewCreated after the buttons and image are filled, so the
       // timer starts only once the question is on screen.
       presenter.startTimerIfEnabled();
    }

    @Override
    public void onAnswer(KeySelection selection) {
        // The selection arrives with its position already set from the fragment's progress bar
        // value.
        presenter.onAnswer(selection);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        binding = DataBindingUtil.setContentView(this, R.layout.quiz_act);

        // A presenter from getLastCustomNonConfigurationInstance() is reused, pointed at this
        // activity, and the setup and quiz start below run only when it is null.
        presenter = (QuizPresenter) getLastCustomNonConfigurationInstance();

        // Preferences are read only here, so a presenter retained across a rotation keeps the time
        // limit, clef and timer setting it started with.
        if (presenter == null) {
            QuizStore quizStore = new QuizStore(getApplicationContext());
            ScorePresenter scorePresenter = new ScorePresenter(quizStore);
            presenter = new QuizPresenter(this, scorePresenter);

            presenter.setTimeLimit(readTimeLimit());
            presenter.setClef(readClef());
            presenter.setTimerEnabled(readTimerEnabled());
            binding.setQuizPresenter(presenter);

            // BEGIN QUIZ
            if (getIntent().getExtras() != null) {
                String topic = getIntent().getExtras().getString("QuizTypeIntentMessage");

                if (topic != null) {
                    // "WeakAnswers" starts a quiz from the keys passed in the "UserSelection"
                    // extra, and any other topic is treated as a category name. With no extras or
                    // no topic, no quiz is started.
                    if (topic.equals("WeakAnswers")) {
                        ArrayList<Key> weakSelections = getIntent()
                                .getParcelableArrayListExtra("UserSelection");
                        presenter.start(topic, weakSelections);
                    } else {
                        presenter.changeCategory(topic);
                    }
                }
            }
        } else {
            // The old activity is gone, so the retained presenter is given this instance as its
            // view and the new binding gets the presenter.
            presenter.setView(this);
            binding.setQuizPresenter(presenter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.quiz_menu, menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings_QuitQuiz) {
            // Quitting from the menu goes through abandonQuiz rather than finishing the activity
            // here.
            presenter.abandonQuiz();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (presenter != null) {
            // The presenter detaches before the timer is suspended. Both onPause and onDestroy
            // call detach.
            presenter.detach();

            presenter.suspendTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (presenter != null)
        {
            // Runs on every resume, including the first after onCreate. refresh comes before
            // resumeTimer.
            presenter.refresh();

            presenter.resumeTimer();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adds nothing to the default state; the presenter is carried over by
        // onRetainCustomNonConfigurationInstance.
        super.onSaveInstanceState(outState);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // getLastCustomNonConfigurationInstance hands this back in the next onCreate after a
        // configuration change, which is how the presenter and its quiz survive rotation.
        return presenter;
    }

    @Override
    public void openStartActivity() {
        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        // With CLEAR_TOP, an existing StartActivity in the task is brought forward and the
        // activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void handleExitRequest(boolean backPress) {
        // After a back press the interstitial is tried, then the default back handling runs.
        // Otherwise StartActivity opens, and finish() runs only when no interstitial was shown.
        if (backPress) {
            showInterstitialIfLoaded();
            // super.onBackPressed is called directly because this class's own onBackPressed only
            // pauses the quiz and would never leave.
            super.onBackPressed();
        }
        else {
            openStartActivity();

            if (!showInterstitialIfLoaded()) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is passed to the presenter instead of closing the screen; the default back handling
        // runs only from handleExitRequest.
        presenter.pauseQuiz();
    }

    private String readClef() {
        return new QuizPreferences(getApplicationContext())
                .getClef();
    }

    private boolean readTimerEnabled() {
        return new QuizPreferences(getApplicationContext())
                .isTimerEnabled();
    }

    private int readTimeLimit() {
        return new QuizPreferences(getApplicationContext())
                .getTimeLimit();
    }
}
