/*
 * Draws a bar chart of per-key answer results for one quiz type, with one bar per QuizProgress.
 * onCreate restores or builds the presenter and styles the chart. onResume calls subscribe, which
 * comes back as showEmpty and loads ads, then asks for answers; the result returns through
 * showAnswerHistory into buildBarChart. onPause and onDestroy cancel any pending load, and the
 * presenter is handed to the next instance across configuration changes. The hasCorrectAnswers
 * flag, set while building, decides whether leaving shows an interstitial.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import android.os.Bundle;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.stats.formatter.PercentAxisFormatter;
import app.consent.ConsentActivity;
import app.music.Key;
import app.music.QuizProgress;
import app.quiz.store.QuizStore;
import app.quiz.store.ScorePresenter;

import java.util.ArrayList;
import java.util.List;

public class AnswerHistoryActivity extends ConsentActivity implements AnswerHistoryView {

    /**
     * Kept across configuration changes through onRetainCustomNonConfigurationInstance, so it may
     * have been built by an earlier instance of this activity.
     */
    private AnswerHistoryPresenter presenter;
    private BarChart barChart;
    /**
     * Read from the QuizTypeIntentMessage extra; it stays null when the intent has no extras and
     * is still passed to loadAnswers.
     */
    private String quizType;
    /**
     * Set true in buildBarChart once any progress has a rank above zero; nothing here sets it back
     * to false.
     */
    private boolean hasCorrectAnswers = false;

    /**
     * Each progress becomes a bar at x equal to its list index, with height getRank, plus a label
     * at the same index for IndexAxisValueFormatter to print under it; three progresses give bars
     * at x 0, 1 and 2 and three labels in the same order.
     */
    private void buildBarChart(List<QuizProgress> progresses) {
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        int i = 0;
        for(QuizProgress progress : progresses) {
            Key key = progress.getTopic();
            entries.add(new BarEntry(i, progress.getRank()));
            String keyStr = key.formatNote(false);
            // Only a mode equal to "Minor" adds the m suffix; any other mode leaves the formatted
            // note as it is.
            if(key.getMode().equals("Minor")) keyStr += "m";
            if(progress.getRank() > 0) hasCorrectAnswers = true;
            xVals.add(keyStr);
            i++;
        }

        BarDataSet set1 = new BarDataSet(entries, "% of correct answers");
        set1.setDrawIcons(false);
        // The int array holds a color resource id, so the overload taking a context is used to
        // resolve it to an actual color.
        set1.setColors(new int[] {R.color.colorBarChartColor}, getApplicationContext());
        set1.setHighLightAlpha(1);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Bars are spaced one x unit apart, so a width of 0.9 leaves a 0.1 gap between neighbours.
        data.setBarWidth(0.9f);
        data.setValueFormatter(new AnswerValueFormatter(this));
        barChart.setData(data);
        IAxisValueFormatter formatter = new IndexAxisValueFormatter(xVals);
        barChart.getXAxis().setValueFormatter(formatter);
        // getData returns the data set just assigned, so this has to come after setData.
        barChart.getData().setHighlightEnabled(false);
    }

    @Override
    public void showEmpty() {
        loadAds();
    }

    @Override
    public void showAnswerHistory(List<QuizProgress> progresses) {
        // A null or empty list leaves the chart without data and the flag unchanged.
        if(progresses == null || progresses.size() <= 0) {
            return;
        }
        buildBarChart(progresses);
    }

    @Override
    public void onBackPressed() {
        // Only a chart with at least one nonzero rank triggers the interstitial check before the
        // normal back handling runs.
        if (hasCorrectAnswers) {
            showInterstitialIfLoaded();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.history_answers_act);

        presenter = (AnswerHistoryPresenter) getLastCustomNonConfigurationInstance();

        // A new presenter is built only when getLastCustomNonConfigurationInstance() returns null;
        // a reused one is pointed at this activity. quizType is read from the extras either way.
        if(null == presenter) {
            QuizStore quizStore = new QuizStore(getApplicationContext());
            ScorePresenter scoreModel = new ScorePresenter(quizStore);
            presenter = new AnswerHistoryPresenter(
                    this,
                    scoreModel
            );
        } else {
            presenter.setView(this);
        }

        if(getIntent().getExtras() != null) {
            quizType = getIntent().getExtras().getString("QuizTypeIntentMessage");
        }

        barChart = findViewById(R.id.barChart);
        PercentAxisFormatter formatter = new PercentAxisFormatter();

        barChart.animateY(5000);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);

        Description description = new Description();
        description.setText("");
        barChart.setDescription(description);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = barChart.getAxisLeft();
        // Both Y axes are fixed to 0 to 100, with about nine labels that are not forced onto exact
        // positions, and they share one PercentAxisFormatter instance.
        leftAxis.setLabelCount(9, false);
        leftAxis.setValueFormatter(formatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(100);

        YAxis rAxis = barChart.getAxisRight();
        rAxis.setDrawGridLines(false);
        rAxis.setLabelCount(9, false);
        rAxis.setValueFormatter(formatter);
        rAxis.setSpaceTop(15f);
        rAxis.setAxisMinimum(0);
        rAxis.setAxisMaximum(100);

        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != presenter) {
            presenter.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(null != presenter) {
            presenter.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(null != presenter) {
            // subscribe runs first, so showEmpty loads ads before answers are requested; answers
            // are reloaded and the chart is rebuilt on every resume.
            presenter.subscribe();
            presenter.loadAnswers(quizType);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The next instance picks this up in onCreate and points it at itself with setView.
        return presenter;
    }
}
