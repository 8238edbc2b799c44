/*
 * Opens the score history and answer history screens from a start screen row's overflow menu and
 * checks the charts they draw from data stored with QuizStore. openFromStart builds StartActivity,
 * clicks the menu item with the given id in the popup window's list, and checks that the started
 * intent targets the expected screen with quiz type ComAll. It then builds that screen and keeps
 * its controller in a field so rotate can recreate it. Each test writes its data before opening
 * the screen; the last test opens an empty score history to check axis formatting and back
 * navigation.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.start.StartActivity;

import app.music.Key;
import app.music.Question;
import app.quiz.store.QuizStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Score and answer history charts, opened from the ComAll row's overflow menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HistoryChartsTest {

    /**
     * Controller of the screen last opened by openFromStart; rotate uses it, so a test must open a
     * screen before rotating.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_CONSENT", Context.MODE_PRIVATE).edit()
                .putString("PREF_CONSENT", "PERSONALIZED_ADS").commit();
    }

    /** The row menu is an androidx PopupMenu: its items are in the shown popup window's list. */
    private <T extends Activity> T openFromStart(int actionId, Class<T> screen) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) start.findViewById(R.id.rvItems)).getChildAt(6)
                .findViewById(R.id.imgOverflow).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).getItemId() == actionId) {
                menu.performItemClick(null, i, 0);
            }
        }
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals("ComAll", intent.getStringExtra("QuizTypeIntentMessage"));
        ActivityController<T> screenController = Robolectric.buildActivity(screen, intent).setup();
        // Kept so rotate can recreate this screen later in the same test.
        controller = screenController;
        shadowOf(Looper.getMainLooper()).idle();
        return screenController.get();
    }

    @Test
    public void scoreHistoryShowsSavedScoresInOrder() {
        QuizStore store = new QuizStore(RuntimeEnvironment.getApplication());
        store.insertQuizScore("ComAll", 40);
        // A ComMajor score, left out of the ComAll history, which must show only 40, 100 and 75 in
        // the order they were saved.
        store.insertQuizScore("ComMajor", 10);
        store.insertQuizScore("ComAll", 100);
        store.insertQuizScore("ComAll", 75);
        store.close();

        ScoreHistoryActivity activity = openFromStart(R.id.action_second, ScoreHistoryActivity.class);

        IDataSet<? extends Entry> set =
                ((LineChart) activity.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        assertEquals("All keys score history", set.getLabel());
        assertEquals(3, set.getEntryCount());
        float[] expected = {40, 100, 75};
        for (int i = 0; i < 3; i++) {
            // Each entry's x is its index in the saved order, 0 to 2.
            assertEquals(i, set.getEntryForIndex(i).getX(), 0f);
            assertEquals(expected[i], set.getEntryForIndex(i).getY(), 0f);
        }

        // a rotation loads the same scores into the new screen
        set = ((LineChart) rotate().findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        assertEquals("All keys score history", set.getLabel());
        assertEquals(3, set.getEntryCount());
    }

    private Activity rotate() {
        // recreate replaces the activity; the idle lets the new screen finish loading its data
        // before it is returned.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void answerHistoryShowsPercentRightPerKey() {
        ArrayList<Question> answers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // A Major once, right; F# Minor three times, right once.
            Question q = new Question(new Key("Sharps", 3, i == 0 ? "Major" : "Minor"));
            // i < 2 marks the first two answers right: A Major once and F# Minor once.
            q.setCorrect(i < 2);
            answers.add(q);
        }
        QuizStore store = new QuizStore(RuntimeEnvironment.getApplication());
        store.updateResponses("ComAll", answers);
        store.close();

        AnswerHistoryActivity activity = openFromStart(R.id.action_third, AnswerHistoryActivity.class);

        BarChart chart = activity.findViewById(R.id.barChart);
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(0);
        Map<String, Float> bars = new HashMap<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Keys each bar by the label the x-axis formatter gives its x, so bars can be looked
            // up by key name.
            bars.put(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis()), e.getY());
        }
        // 30 distinct keys: C and Am merge their sharp and flat rows.
        assertEquals(30, bars.size());
        // A Major was answered once and right: 1 of 1 is 100.
        assertEquals(100f, bars.get("A"), 0f);
        // F# Minor was right once in three tries: 33.3 percent, stored as 33.
        assertEquals(33f, bars.get("F#m"), 0f);

        // a rotation loads the same answers into the new screen
        chart = rotate().findViewById(R.id.barChart);
        assertEquals(30, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void emptyScoreHistoryAxisRulesAndBack() {
        ScoreHistoryActivity activity = openFromStart(R.id.action_second, ScoreHistoryActivity.class);
        LineChart line = activity.findViewById(R.id.chart1);
        // With no scores saved the chart has no data set at all.
        assertNull(line.getData());

        AxisBase x = line.getXAxis();
        // Whole x values are labelled with their number and fractional ones get an empty label.
        assertEquals("3", x.getValueFormatter().getFormattedValue(3f, x));
        assertEquals("", x.getValueFormatter().getFormattedValue(2.5f, x));
        AxisBase y = line.getAxisLeft();
        assertEquals(0f, y.getAxisMinimum(), 0f);
        // The y axis is fixed from 0 to 105.
        assertEquals(105f, y.getAxisMaximum(), 0f);
        IAxisValueFormatter percent = y.getValueFormatter();
        assertEquals("0%", percent.getFormattedValue(0f, y));
        // The percent formatter rounds to a whole number: 49.5 becomes "50%" and 33.3 becomes
        // "33%".
        assertEquals("50%", percent.getFormattedValue(49.5f, y));
        assertEquals("33%", percent.getFormattedValue(33.3f, y));

        // Pressing back finishes the history screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
