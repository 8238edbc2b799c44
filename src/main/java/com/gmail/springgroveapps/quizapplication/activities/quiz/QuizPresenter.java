/*
 * Runs a timed quiz by drawing Key items at random from a shrinking list, wrapping each in a
 * Question and telling the navigator what to show. Questions arrive through start, changeCategory
 * (built here from MusicKey listings by category code) or onQuestionsLoaded, and each path resets
 * progress through setQuestions before calling showNextQuestion. An answer comes through onAnswer,
 * or the inner QuestionTimer's onFinish records a skip when none came; either way the result goes
 * into QuizProgress and answerPending is set. While answerPending is set, suspendTimer does
 * nothing, until continueQuiz, finishQuiz, restartTimer or onDialogClosed clears it. When the list
 * runs out, the score, date and responses are handed to the repository.
 */
package com.gmail.springgroveapps.quizapplication.activities.quiz;

import app.music.Key;
import app.music.KeySelection;
import app.music.Question;
import app.music.QuizProgress;
import app.quiz.store.MusicKey;
import app.music.theory.quiz.util.CountdownTimer;
import app.util.RangeChecker;
import app.util.ScoreCalc;

import java.util.ArrayList;

public class QuizPresenter implements QuestionsCallback {

    private QuizNavigator view;
    private final QuizView repository;

    /**
     * Only suspendTimer sets this, so resumeTimer restarts a timer that suspendTimer paused, not
     * one paused by abandonQuiz or pauseQuiz.
     */
    private boolean paused = false;
    private boolean answerPending = false;
    private boolean timerEnabled = true;

    private String category;
    private String clef;
    private boolean timedOut;
    private boolean answerGiven;

    private int totalQuestions;
    private int timeLimit;

    private ArrayList<Key> questions;

    private Question question;
    private CountdownTimer timer;
    private QuizProgress progress;

    QuizPresenter(QuizNavigator view, QuizView repository) {
        this.view = view;
        this.repository = repository;
    }

    public void setView(QuizNavigator view) {
        this.view = view;
    }

    public void changeCategory(final String category) {
        this.category = category;
        // The lookup uses the clef field, so setClef must run first or the listings receive null.
        ArrayList<Key> newList = loadQuestions(category);
        setQuestions(newList);
        showNextQuestion();
    }

    public void setClef(String clef) {
        this.clef = clef;
    }

    public void restartTimer() {
        answerPending = false;
        if (timer != null) timer.resume();
    }

    public void startTimerIfEnabled() {
        // question must already be set by showNextQuestion. Its points hold the time limit in
        // seconds, so a limit of 10 gives a 10,000 ms countdown.
        if (timerEnabled) startTimer(question.getPoints());
    }

    public void suspendTimer() {
        if (timer != null && !answerPending) {
            timer.pause();
            paused = true;
        }
    }

    public void resumeTimer() {
        if (timer != null && paused) {
            timer.resume();
            paused = false;
        }
    }

    public void continueQuiz() {
        answerPending = false;
        showNextQuestion();
    }

    public void finishQuiz() {
        answerPending = false;
        view.handleExitRequest(false);
    }

    public void refresh() {
        view.refresh();
    }

    private void startTimer(long secs) {
        long duration = 1000 * secs;
        // Cancelling the old timer first stops two countdowns from both ticking and firing
        // onFinish.
        if (this.timer != null) this.timer.cancel();
        // Ticks every 250 ms; the timer reads presenter fields, so it always acts on the current
        // question.
        timer = new QuestionTimer(duration, 250);
        timedOut = false;
        timer.start();
    }

    public void start(String category, ArrayList<Key> questions) {
        this.category = category;
        setQuestions(questions);
        showNextQuestion();
    }

    public void abandonQuiz() {
        if (timer != null) timer.pause();
        // Set so a later suspendTimer leaves paused false. The dialog flag tells the menu's quit
        // from a back press.
        answerPending = true;
        view.showQuitDialog(false);
    }

    public void pauseQuiz() {
        if (timer != null) timer.pause();
        answerPending = true;
        view.showQuitDialog(true);
    }

    public void showAnswer(KeySelection selection) {
        question.setBonus(computeScore(selection));
        // The selection's flag alone decides correctness; a wrong answer is filed as skipped.
        if (selection.getSelected()) {
            question.setCorrect(true);
            progress.addItem(question);
        } else {
            question.setCorrect(false);
            progress.addSkippedItem(question);
        }
        answerPending = true;
        view.showAnswerResult(question.isCorrect(), question);
    }

    // Deducts the share of the points given by the selection's position out of 100
    private int computeScore(KeySelection selection) {
        // Example: 10 points and position 35 give 35 / 100 * 10 = 3.5, which rounds to 4, for a
        // result of 10 - 4 = 6.
        return question.getPoints() -
                (Math.round((float) selection.getPosition()
                        / 100.0F
                        * question.getPoints()));
    }

    public void setTimerEnabled(boolean enabled) {
        this.timerEnabled = enabled;
    }

    public void setTimeLimit(int value) {
        this.timeLimit = value;
    }

    @Override
    public void onQuestionsLoaded(ArrayList<Key> questions) {
        // An empty list sends the user back to the start screen instead of drawing from nothing.
        if (questions.size() == 0) {
            view.openStartActivity();
        } else {
            setQuestions(questions);
            showNextQuestion();
        }
    }

    public void onAnswer(KeySelection selection) {
        // Set before the timedOut check so that a later onFinish skips its timeout handling for
        // this question.
        answerGiven = true;
        // After a timeout the answer is ignored, since onFinish has already recorded the question
        // as skipped.
        if (!timedOut) {
            if (timer != null) timer.cancel();
            showAnswer(selection);
        }
    }

    public void detach() {
        repository.cancelLoad();
    }

    public void onDialogClosed(boolean backPress) {
        answerPending = false;
        view.handleExitRequest(backPress);
    }

    protected class QuestionTimer extends CountdownTimer {

        private final long totalMillis;

        QuestionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.totalMillis = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 7,500 ms left of 10,000 gives 0.75 * 100 = 75 percent.
            int percentLeft = Math
                    .round((float) millisUntilFinished / (float) totalMillis * 100);
            view.updateProgress(percentLeft);
        }

        @Override
        public void onFinish() {
            if (!answerGiven) {
                // timer is the presenter's field, which refers to this countdown.
                timer.cancel();
                timedOut = true;
                view.updateProgress(0);
                // On timeout the bonus is set to the full points, and the question is recorded as
                // skipped.
                question.setBonus(question.getPoints());
                progress.addSkippedItem(question);
                answerPending = true;
                view.showAnswerDialog(question);
            }
        }
    }

    private void setQuestions(ArrayList<Key> items) {
        this.questions = items;
        this.totalQuestions = this.questions.size();
        // A fresh QuizProgress drops every earlier result, so each new question list starts a
        // clean score.
        this.progress = new QuizProgress(category);
    }

    private ArrayList<Key> loadQuestions(final String category) {
        ArrayList<Key> questions;
        switch (category) {
            case "ComMajor":
                questions = MusicKey.listKeyScalesOfType("Major", clef);
                break;
            case "ComMinor":
                questions = MusicKey.listKeyScalesOfType("Minor", clef);
                break;
            case "ComMajFlat":
                questions = MusicKey.listScalesOfType("Flats", "Major", clef);
                break;
            case "ComMajSharp":
                questions = MusicKey.listScalesOfType("Sharps", "Major", clef);
                break;
            case "ComMinFlat":
                questions = MusicKey.listScalesOfType("Flats", "Minor", clef);
                break;
            case "ComMinSharp":
                questions = MusicKey.listScalesOfType("Sharps", "Minor", clef);
                break;
            case "ComAll":
                questions = MusicKey.listAllScales(clef);
                break;
            default:
                questions = new ArrayList<>();
                break;
        }
        return questions;
    }

    private long getTimeLimit() {
        // Zero means no limit was set, so 10 seconds is used.
        return (timeLimit == 0) ? 10 : timeLimit;
    }

    private int getProgressPercent() {
        // Runs after the draw has removed the current item, so the remaining size no longer counts
        // the question about to be shown.
        return 100 - RangeChecker.ratio(questions.size(), totalQuestions);
    }

    private Key pickRandomQuestion() {
        int index = RangeChecker.randomBetween(0, questions.size() - 1);
        Key key = questions.get(index);
        key.setNote(clef);
        // Removing the drawn item means each key is asked at most once per list. The caller only
        // draws when the list is not empty.
        questions.remove(index);
        return key;
    }

    private boolean isOutOfQuestions() {
        return questions.size() == 0;
    }

    public void showNextQuestion() {
        if (!isOutOfQuestions()) {
            Key key = pickRandomQuestion();
            view.setProgressBar(getProgressPercent());
            QuestionBuilder questionBuilder = new QuestionBuilder(key);
            question = questionBuilder.getQuestion();
            long duration = getTimeLimit();
            // These points double as the countdown length that startTimerIfEnabled later passes to
            // startTimer.
            question.setPoints((int) duration);
            question.setActive(timerEnabled);
            // Per-question flags are cleared here, so the stale answer and pause state of the last
            // question cannot affect the new one.
            answerGiven = false;
            answerPending = false;
            paused = false;
            view.showQuestion(question);
        } else {
            // Kept true while the complete dialog shows, so suspendTimer ignores lifecycle pauses
            // after the quiz ends.
            answerPending = true;
            view.showCompleteDialog(progress);
            // The presenter passes itself as the callback for the save.
            repository.saveScore(category, this.progress, this);
            repository.storeDate(category, ScoreCalc.today());
            repository.addQuestionResponse(category, this.progress.getItems());
        }
    }
}
