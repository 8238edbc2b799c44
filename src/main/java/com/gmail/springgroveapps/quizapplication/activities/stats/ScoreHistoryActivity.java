/*
 * Draws a line chart of scores over successive attempts for one quiz type, with one point per
 * QuizProgress in list order. onCreate restores or builds the presenter, reads the quiz type and
 * title from the intent, and styles the chart. onResume calls subscribe, which comes back as
 * showEmpty to load ads, then calls loadScores; the result returns through showScoreHistory into
 * buildLineChart. onPause and onDestroy cancel any pending load, and the presenter is retained
 * across configuration changes. dataLoaded, set once a chart has data, decides whether pressing
 * back shows an interstitial.
 */
package com.gmail.springgroveapps.quizapplication.activities.stats;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.stats.formatter.PercentAxisFormatter;
import app.consent.ConsentActivity;
import app.music.QuizProgress;
import app.quiz.store.QuizStore;
import app.quiz.store.ScorePresenter;

import java.util.ArrayList;
import java.util.List;

public class ScoreHistoryActivity extends ConsentActivity implements OnSeekBarChangeListener,
        OnChartGestureListener, OnChartValueSelectedListener, ScoreHistoryView {

    private LineChart lineChart;
    /**
     * Retained across configuration changes, so it may have been built by an earlier instance of
     * this activity.
     */
    private ScoreHistoryPresenter presenter;
    /**
     * quizType comes from QuizTypeIntentMessage. chartTitle is set only when QuizTitleResId is
     * nonzero; otherwise it stays null and the data set gets a null label.
     */
    private String quizType, chartTitle;
    /**
     * Set true by buildLineChart; nothing here sets it back, so once any chart has been drawn it
     * stays true for this instance.
     */
    private boolean dataLoaded = false;

    /**
     * Each progress becomes a point with x equal to its index and y equal to getRank, so four
     * progresses plot at x 0 to 3; the data set takes chartTitle as its legend label.
     */
    private void buildLineChart(List<QuizProgress> progresses) {
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < progresses.size(); i++) {
            values.add(new Entry(i, progresses.get(i).getRank()));
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, chartTitle);

        set1.setDrawIcons(false);

        // draw dashed line
        set1.enableDashedLine(10f, 5f, 0f);

        // black lines and points
        set1.setColor(Color.BLACK);
        set1.setCircleColor(Color.BLACK);

        // line thickness and point size
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);

        // draw points as solid circles
        set1.setDrawCircleHole(false);

        // customize legend entry
        set1.setFormLineWidth(1f);
        // The legend form uses the same 10 on, 5 off dash as the plotted line, so the legend entry
        // matches it.
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);

        // text size of values
        set1.setValueTextSize(9f);

        set1.setValueFormatter(new ScoreValueFormatter(this));

        // draw selection line as dashed
        set1.enableDashedHighlightLine(10f, 5f, 0f);

        // set the filled area
        set1.setDrawFilled(true);

        if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.line_chart_fade);
            set1.setFillDrawable(drawable);
        }
        else {
            set1.setFillColor(Color.BLACK);
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets

        // create a data object with the data sets
        LineData data = new LineData(dataSets);

        // set data
        lineChart.setData(data);
        // Only reached when showScoreHistory received a non-empty list.
        dataLoaded = true;
    }

    @Override
    public void showEmpty() {
        loadAds();
    }


    @Override
    public void showScoreHistory(List<QuizProgress> progresses) {
        // A null or empty list returns early, leaving the chart without data and dataLoaded
        // unchanged.
        if(progresses == null || progresses.size() <= 0) {
            return;
        }
        buildLineChart(progresses);
    }

    @Override
    public void onBackPressed() {
        // Unlike the answer chart, any drawn chart counts here, even one where every rank is zero.
        if(dataLoaded) {
            showInterstitialIfLoaded();
        }

        super.onBackPressed();
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartGesture lastPerformedGesture) {
        // Any gesture other than a single tap, such as a drag or a pinch, clears the current
        // highlight; a single tap keeps whatever it selected.
        if (lastPerformedGesture != ChartGesture.SINGLE_TAP)
            lineChart.highlightValues(null);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.history_scores_act);

        // A new presenter is built only when getLastCustomNonConfigurationInstance() returns null;
        // a reused one is pointed at this activity. quizType and chartTitle are read either way.
        presenter = (ScoreHistoryPresenter) getLastCustomNonConfigurationInstance();
        if(null == presenter) {
            QuizStore quizStore = new QuizStore(getApplicationContext());
            ScorePresenter scoreModel = new ScorePresenter(quizStore);
            presenter = new ScoreHistoryPresenter(
                    this,
                    scoreModel
            );
        } else {
            presenter.setView(this);
        }

        if(getIntent().getExtras() != null) {
            quizType = getIntent().getExtras().getString("QuizTypeIntentMessage");
            // getInt returns 0 when the key is missing, and 0 is treated as no title, so getString
            // is never called with that id.
            int qTitleResId = getIntent().getExtras().getInt("QuizTitleResId");
            if(qTitleResId != 0) {
                // The title is the quiz title string, then a space, then the ChartTitleSuffix
                // string.
                chartTitle =
                        this.getString(qTitleResId)
                        + " " + this.getString(R.string.ChartTitleSuffix);
            }
        }

        lineChart = findViewById(R.id.chart1);
        // This activity takes both gesture and selection callbacks, but only the gesture-end
        // callback does anything.
        lineChart.setOnChartGestureListener(this);
        lineChart.setOnChartValueSelectedListener(this);

        lineChart.setDrawGridBackground(false);
        Description description = lineChart.getDescription();
        description.setEnabled(false);

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(true);

        LimitLine llXAxis = new LimitLine(10f, "X Axis");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChart.getAxisLeft();
        // The left axis runs from 0 to 105 and labels its ticks with PercentAxisFormatter; the
        // right axis is disabled below, so this is the only Y scale shown.
        leftAxis.setAxisMaximum(105f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setValueFormatter(new PercentAxisFormatter());
        // Points sit at whole x indices, so this formatter blanks the fractional ticks that can
        // appear when zooming in.
        xAxis.setValueFormatter(new WholeNumberAxisFormatter(this));

        // get the legend
        Legend legend = lineChart.getLegend();

        // draw legend entries as lines
        legend.setForm(LegendForm.LINE);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        // draw points over time
        lineChart.animateX(2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != presenter) {
            // Cancels any load still running when the activity is destroyed; onPause makes the
            // same call.
            presenter.unsubscribe();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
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
            // subscribe runs first, so ads load through showEmpty before scores are requested;
            // scores are reloaded and the chart is rebuilt on every resume.
            presenter.subscribe();
            presenter.loadScores(quizType);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Handed to the next instance, which points it at itself with setView in onCreate.
        return presenter;
    }
}
