package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Percentages, inclusive range checks, star weights and random picks used by the quiz.
 */
public class RangeChecker {

    private static final Random random = new Random();

    /**
     * Whole percent of part in total, e.g. 18 of 20 gives 90. total must not be 0.
     */
    public static int getPercentage(int part, int total) {
        return Math.round(part * 100f / total);
    }

    public static String getPercentageText(int part, int total) {
        return getPercentage(part, total) + "%";
    }

    /**
     * Both bounds are inside the range.
     */
    public static boolean isInRange(int value, int min, int max) {
        return value >= min && value <= max;
    }

    /**
     * Star rating out of 5, in half stars, from a quiz's average score. A quiz without scores
     * gets 0.
     */
    public static float computeWeight(double average, String lastRun, int scoreCount) {
        if (scoreCount == 0) {
            return 0f;
        }
        return Math.round(average / 10.0) / 2f;
    }

    /**
     * A random member of the list other than the given value.
     */
    public static int pickFromList(int value, List<Integer> choices) {
        List<Integer> others = new ArrayList<>(choices);
        others.remove((Integer) value);
        return others.get(random.nextInt(others.size()));
    }

    /**
     * A random whole number from min to max, both included.
     */
    public static int randomBetween(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /**
     * part as a whole percent of total, e.g. 3 of 12 gives 25.
     */
    public static int ratio(int part, int total) {
        return getPercentage(part, total);
    }
}
