/*
 * Reads quiz settings from the default shared preferences, falling back to defaults from string
 * resources, and converts them to the forms callers use.
 */
package com.gmail.springgroveapps.quizapplication.activities.common;

import android.content.Context;
import android.preference.PreferenceManager;

import com.gmail.springgroveapps.quizapplication.R;

public class QuizPreferences {
    private final Context context;

    public QuizPreferences(Context context) {
        this.context = context;

    }

    public String getClef() {

        final String clef = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_clef_key),
                        context.getString(R.string.pref_default_clef));

        // A stored "2" maps to "bs". A stored "1" or any other value maps to "tr", and these are
        // the clef prefixes ResourceUtilActivity uses.
        switch (clef) {
            case "1":
                return "tr";
            case "2":
                return "bs";
            default:
                return "tr";
        }
    }

    public int getTimeLimit() {

        String key = context.getString(R.string.pref_time_limit_key);
        String defaultLimit = context.getString(R.string.pref_defaultTime);

        // Integer.valueOf throws NumberFormatException if the stored or default string is not a
        // decimal integer. The boxed result is then unboxed to int.
        return Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, defaultLimit));
    }

    public boolean isTimerEnabled() {

        String key = context.getString(R.string.pref_timer_key);

        // Returns true when the key has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key, true);
    }
}
