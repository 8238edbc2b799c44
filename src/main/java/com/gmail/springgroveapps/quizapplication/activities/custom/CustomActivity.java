/*
 * Hosts the screen where the user picks keys for a practice quiz from a list of per-key scores. It
 * acts as the CustomView for a CustomPresenter and passes each presenter call on to the
 * ResultsFragment in the frame layout. The presenter survives configuration changes through the
 * non-configuration instance, and lifecycle callbacks stop or restart its loads. Bottom navigation
 * taps go through NavigationListener to the presenter. A chosen set of keys ends in a QuizActivity
 * launch.
 */
package com.gmail.springgroveapps.quizapplication.activities.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.quiz.QuizActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ui.binding.MainBinding;
import app.consent.ConsentActivity;
import app.music.Key;
import app.music.QuizProgress;
import app.music.QuizSession;
import app.quiz.store.QuizStore;
import app.quiz.store.ScorePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity screen which displays key results.
 */
public class CustomActivity
        extends ConsentActivity
        implements CustomView {

    /**
     * Left package-private because NavigationListener reads it directly. It is null until onCreate
     * assigns it, and the lifecycle methods check for that.
     */
    CustomPresenter presenter;

    // Class variables
    private MainBinding binding;

    /**
     * Created when the activity is constructed. It keeps a reference to this activity and reads
     * presenter only when an item is tapped.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navigationListener =
            new NavigationListener(this);


    /**
     * Walks fragment, then adapter, then rows, so the result is the adapter's live list. The
     * checkbox listeners have already written each row's flags into that list.
     */
    final List<QuizSession> getSelectedRows() {

        ResultsFragment fragment = (ResultsFragment)
                getSupportFragmentManager().findFragmentById(binding.frameLayout.getId());

        if (fragment != null) {

            if (fragment.getAdapter() != null) {

                if (fragment.getAdapter().getRows() != null) {

                    return fragment.getAdapter().getRows();
                }
            }
        }
        // Null means there is no fragment or adapter yet, and NavigationListener then skips the
        // quiz request.
        return null;
    }

    @Override
    public void refreshView() {

        // The only refresh this view does is reloading ads through the inherited loadAds. The list
        // data comes back separately through setResults and setSelections.
        loadAds();
    }

    @Override
    public void startQuiz(ArrayList<Key> selectedKeys) {

        Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
        // Two extras go to the quiz screen: the keys under "UserSelection" and the quiz type
        // "WeakAnswers". These string keys must match what QuizActivity reads.
        intent.putParcelableArrayListExtra("UserSelection",
                selectedKeys);
        intent.putExtra("QuizTypeIntentMessage", "WeakAnswers");
        // NEW_TASK is added because the intent is built with the application context rather than
        // this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void setResults(List<QuizProgress> results) {

        ResultsFragment fragment = (ResultsFragment)
                getSupportFragmentManager().findFragmentById(binding.frameLayout.getId());

        if (fragment != null) {

            fragment.setResults(results);
        }
    }

    @Override
    public void setSelections(Map<String, Key> selections) {

        ResultsFragment fragment = (ResultsFragment)
                getSupportFragmentManager().findFragmentById(binding.frameLayout.getId());

        if (fragment != null) {

            fragment.setSelections(selections);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {

            getSupportActionBar().hide();
        }

        // Must run before any method that reads binding.frameLayout, since those look up the
        // fragment by that id.
        binding = DataBindingUtil.setContentView(this, R.layout.custom_act);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        navigation.setSelectedItemId(R.id.navigation_play);

        // Initialize class variables
        //
        // Reuse a retained presenter after a configuration change,
        // otherwise create a new one.
        presenter = (CustomPresenter) getLastCustomNonConfigurationInstance();

        // Only a new presenter adds the fragment. A reused one is pointed at this activity and
        // relies on the fragment the fragment manager restores.
        if (presenter == null) {

            // The store and score presenter are only built on a first launch. A retained presenter
            // keeps the loader it already had.
            QuizStore quizStore = new QuizStore(getApplicationContext());
            ScorePresenter scorePresenter = new ScorePresenter(quizStore);

            // Inject dependencies into the presenter through its constructor.
            presenter = new CustomPresenter(this, scorePresenter);

            // Adds the ResultsFragment through showResultsFragment. On recreation the fragment
            // manager restores the existing fragment instead, so a second one is never stacked.
            presenter.showResults();
        }
        else {

            // The retained presenter still holds the destroyed activity until it is re-pointed
            // here.
            presenter.setView(this);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (presenter != null) {

            // Cancels any load in flight, so a callback does not reach a view that is being torn
            // down.
            presenter.stop();
        }
    }

    @Override
    protected void onPause() {

        super.onPause();

        if (presenter != null) {

            // Cancels any pending load while the screen is hidden. onResume starts a fresh one.
            presenter.stop();
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (presenter != null) {

            // Ads are refreshed first. refresh then sets the presenter's loading flag and asks the
            // loader for results, which arrive in onResultsLoaded.
            presenter.reload();
            presenter.refresh();
        }
    }

    @Override
    public void showResultsFragment() {

        ResultsFragment resultsFragment = new ResultsFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace, rather than add, keeps at most one fragment in the frame.
        transaction.replace(binding.frameLayout.getId(), resultsFragment);
        transaction.commit();
    }

    @Override
    public void clearSelections() {

        ResultsFragment fragment = (ResultsFragment)
                getSupportFragmentManager().findFragmentById(binding.frameLayout.getId());

        if (fragment != null) {

            fragment.clearSelections();
        }
    }

    @Override
    public void showNoItemsMessage() {

        // Shown when requestQuiz finds no checked key in any row.
        String noItemsMessage = getString(R.string.CustomNoItemsSelected);

        Context context = getApplicationContext();
        CharSequence text = noItemsMessage;
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    @Override
    public void selectFlagged() {

        ResultsFragment fragment = (ResultsFragment)
                getSupportFragmentManager().findFragmentById(binding.frameLayout.getId());

        if (fragment != null) {

            fragment.selectFlagged();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {

        // The framework hands this object back through getLastCustomNonConfigurationInstance in
        // the next onCreate.
        return presenter;
    }
}
