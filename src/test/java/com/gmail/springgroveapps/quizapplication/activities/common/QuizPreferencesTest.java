/*
 * Checks QuizPreferences' defaults and stored values in the default shared preferences. With
 * nothing stored the clef is tr, the limit is 10 and the timer is on. Writing strings for the clef
 * and the limit and a boolean for the timer changes all three.
 */
package com.gmail.springgroveapps.quizapplication.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizPreferencesTest {

    @Test
    public void unsetAndStoredValues() {
        QuizPreferences prefs = new QuizPreferences(RuntimeEnvironment.getApplication());
        assertEquals("tr", prefs.getClef());
        assertEquals(10, prefs.getTimeLimit());
        assertTrue(prefs.isTimerEnabled());

        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Clef and limit are stored as strings: clef "2" reads back as bs, and "30" reads back as
        // the number 30.
        stored.edit().putString("pref_clef", "2").putString("pref_time_limit", "30").putBoolean("pref_timer", false).commit();
        assertEquals("bs", prefs.getClef());
        assertEquals(30, prefs.getTimeLimit());
        assertFalse(prefs.isTimerEnabled());
    }
}
