/*
 * Running tally for one quiz round: the questions added so far, counts of answered and correct
 * items, and a streak, rank, weight, average and finished flag that callers set. addItem counts a
 * question as both answered and correct, while addSkippedItem counts it only as answered.
 * getPercent, getPercentLabel and getLevel turn those two counts into a score through
 * RangeChecker.
 */
package app.music;

import com.gmail.springgroveapps.quizapplication.activities.common.ResourceUtilActivity;

import app.util.RangeChecker;

import java.util.ArrayList;

public class QuizProgress {
    private final ArrayList<Question> items = new ArrayList<>();
    private String title;
    private String category;
    private Key topic;

    private int rank;
    private float weight;

    private int correct;
    private int answered;
    private int streak;
    private boolean finished;
    private double average;

    public QuizProgress() {
        resetCounts();
    }

    public QuizProgress(String category) {
        resetCounts();
        this.category = category;
    }

    public QuizProgress(Key topic) {
        // Does not call resetCounts, but the counters are zero by Java default anyway.
        this.topic = topic;
    }

    private void resetCounts() {
        correct = 0;
        answered = 0;
        streak = 0;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Every call raises both counters, so each item added here counts as correct. The streak is
     * not changed.
     */
    public void addItem(Question item) {
        answered++;
        correct++;

        this.items.add(item);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public float getWeight() {
        return weight;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    /**
     * Raises only answered, which lowers the percentage. For example, 3 correct items plus 1
     * skipped item is 3 of 4.
     */
    public void addSkippedItem(Question item) {
        answered++;

        this.items.add(item);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Key getTopic() {
        return topic;
    }

    /**
     * Replaces the answered count without touching correct, so the percentage shifts to match.
     */
    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public int getRank() {
        return rank;
    }

    public ArrayList<Question> getItems() {
        return items;
    }

    public String getCategory() {
        return category;
    }

    public int getPercent() {
        // An empty round returns 0 without calling RangeChecker.
        if (answered == 0) return 0;

        return RangeChecker.getPercentage(correct, answered);
    }

    public String getPercentLabel() {
        if (answered == 0) return "0%";

        return RangeChecker.getPercentageText(correct, answered);

    }

    public int getStreak() {
        return streak;
    }

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        // Unlike getPercent, there is no zero-answered guard here. Bands: 0–24 gives message 1,
        // 25–49 gives 2, 50–74 gives 3, 75–89 gives 4, 90–99 gives 5, and 100 gives 6, or 7 in
        // category "ComAll". For example, a score of 80 falls in the 75–89 band.
        int score = RangeChecker.getPercentage(correct, answered);

        if (RangeChecker.isInRange(score, 0, 24)) {
            return ResourceUtilActivity.getScoreMessageResMap().get(1);
        } else if (RangeChecker.isInRange(score, 25, 49)) {
            return ResourceUtilActivity.getScoreMessageResMap().get(2);
        } else if (RangeChecker.isInRange(score, 50, 74)) {
            return ResourceUtilActivity.getScoreMessageResMap().get(3);
        } else if (RangeChecker.isInRange(score, 75, 89)) {
            return ResourceUtilActivity.getScoreMessageResMap().get(4);
        } else if (RangeChecker.isInRange(score, 90, 99)) {
            return ResourceUtilActivity.getScoreMessageResMap().get(5);
        } else if (score == 100) {
            if ("ComAll".equals(category)) {
                return ResourceUtilActivity.getScoreMessageResMap().get(7);
            }
            return ResourceUtilActivity.getScoreMessageResMap().get(6);
        }

        // Reached only when the score fits no band, such as a value above 100.
        return 0;
    }

    public int getAnswered() {
        return answered;
    }

    public boolean isFinished() {
        return finished;
    }
}
