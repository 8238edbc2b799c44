/*
 * Checks Key's note name, index, relative key and description against fixed examples. Loops over
 * counts one to seven pin the index pattern and the relative-key signature for both accidentals.
 * Single cases cover zero accidentals and an out-of-range count of eight.
 */
package app.music;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KeyTest {

    @Test
    public void noteAndIndexCoverEveryKey() {
        // formatNote(false) gives the note alone and true adds the mode; a count of eight gives an
        // empty string.
        assertEquals("D#", new Key("Sharps", 6, "Minor").formatNote(false));
        assertEquals("Cb Major", new Key("Flats", 7, "Major").formatNote(true));
        assertEquals("", new Key("Sharps", 8, "Major").formatNote(true));

        // Index 0 marks an out-of-range count. Zero accidentals give 1 for major and 2 for minor,
        // whichever accidental is named.
        assertEquals(1, new Key("Flats", 0, "Major").getKeyIndex());
        assertEquals(2, new Key("Sharps", 0, "Minor").getKeyIndex());
        assertEquals(0, new Key("Sharps", 8, "Major").getKeyIndex());
        // Each count n takes four indexes in the order sharp major, sharp minor, flat major, flat
        // minor; for example n = 2 gives 7, 8, 9 and 10.
        for (int n = 1; n <= 7; n++) {
            assertEquals(4 * n - 1, new Key("Sharps", n, "Major").getKeyIndex());
            assertEquals(4 * n, new Key("Sharps", n, "Minor").getKeyIndex());
            assertEquals(4 * n + 1, new Key("Flats", n, "Major").getKeyIndex());
            assertEquals(4 * n + 2, new Key("Flats", n, "Minor").getKeyIndex());
        }
    }

    @Test
    public void relativeKeyKeepsTheSignature() {
        for (String acc : Key.getAccidentalOptions()) {
            for (int n = 1; n <= 7; n++) {
                Key rel = new Key(acc, n, "Major").getRelativeKey();
                assertEquals(acc + n, rel.getAccidental() + rel.getSharpFlatCount());
                assertEquals("Minor", rel.getMode());
            }
        }
        // The relative key flips the mode and keeps the signature, so three flats minor gives Eb
        // Major and seven flats minor gives Cb Major.
        assertEquals("A Minor", new Key("Sharps", 0, "Major").getRelativeKey().toString());
        assertEquals("Eb Major", new Key("Flats", 3, "Minor").getRelativeKey().toString());
        assertEquals("Cb Major", new Key("Flats", 7, "Minor").getRelativeKey().toString());
    }

    @Test
    public void descriptionByCount() {
        assertEquals("0 Sharps/Flats Major = C Major", new Key("Sharps", 0, "Major").getDescription());
        assertEquals("1 Flat Minor = D Minor", new Key("Flats", 1, "Minor").getDescription());
        assertEquals("3 Major Sharps = A Major", new Key("Sharps", 3, "Major").getDescription());
    }
}
