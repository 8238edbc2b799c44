/*
 * Builds a question from every mode and every flat count from 0 to 7, ten times each, and checks
 * the options it offers. Every question must have four options with distinct counts, all in flats
 * and the source mode, exactly one selected, and that one must have the source count. The
 * question's key string must also be built from the mode.
 */
package com.gmail.springgroveapps.quizapplication.activities.quiz;

import static org.junit.Assert.assertEquals;

import app.music.Key;
import app.music.KeySelection;
import app.music.Question;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class QuestionBuilderTest {

    @Test
    public void fourDifferentCountsExactlyOneRight() {
        for (String mode : Key.getModeOptions()) {
            for (int n = 0; n <= 7; n++) {
                for (int rep = 0; rep < 10; rep++) {
                    Key source = new Key("Flats", n, mode);
                    Question q = new QuestionBuilder(source).getQuestion();
                    Set<Integer> counts = new HashSet<>();
                    int right = 0;
                    for (KeySelection s : q.getOptions()) {
                        counts.add(s.getKey().getSharpFlatCount());
                        assertEquals("Flats" + mode, s.getKey().getAccidental() + s.getKey().getMode());
                        if (s.getSelected()) {
                            right++;
                            assertEquals(n, s.getKey().getSharpFlatCount());
                        }
                    }
                    // A set of counts of size four means no two options share a sharp/flat count.
                    assertEquals(4, counts.size());
                    assertEquals(1, right);
                    // For a mode m the expected key is "questionWhat" + m + "Key".
                    assertEquals("questionWhat" + mode + "Key", q.getKey());
                }
            }
        }
    }
}
