package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date a quiz was last run, stored in access.last_run as text, and the days since then.
 */
public class ScoreCalc {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    public static Date now() {
        return new Date();
    }

    /**
     * The current date as stored in access.last_run, e.g. "2026-12-16".
     */
    public static String today() {
        return format().format(now());
    }

    /**
     * Whole days from the stored date to now. Text that is not a stored date gives 0.
     */
    public static int daysSince(String lastRun, Date now) {
        try {
            Date day = format().parse(lastRun);
            Date today = format().parse(format().format(now));
            return (int) Math.round((today.getTime() - day.getTime()) / (double) DAY_MILLIS);
        } catch (ParseException e) {
            return 0;
        }
    }
}
