/*
 * Builds lists of music keys and quiz sessions by trying every mix of accidental option, a number
 * from 0 to 7 and a mode. It keeps only keys whose string form is non-empty, and only the first
 * key for each distinct string. Results keep the order in which the mixes are tried: accidental
 * first, then mode where it varies, then the number. Apart from that, each instance is a named
 * quiz-menu entry with an index from ResourceUtilActivity.getButtonLabelRes, an optional
 * accidental and a numeric value, and getAllScales builds a fixed list of eight such entries.
 */
package app.quiz.store;

import com.gmail.springgroveapps.quizapplication.activities.common.ResourceUtilActivity;

import app.music.Key;
import app.music.QuizSession;

import java.util.ArrayList;

public class MusicKey {

    private final String name;
    /**
     * Starts at zero and changes only through setValue.
     */
    private double value = 0.00;
    /**
     * The factory methods set this only for the four sharp and flat entries; the other four keep
     * this initial value.
     */
    private String accidental = "";
    /**
     * Set once by each factory method from the button label resource looked up by the entry's
     * name.
     */
    private int index;

    /**
     * Private, so instances come only from the factory methods that getAllScales calls.
     */
    private MusicKey(String name) {
        this.name = name;
    }

    /**
     * Lists a session entry for every distinct major key over all accidentals
     *
     * @param note the note
     * @return list of sessions for the major keys
     */
    public static ArrayList<QuizSession> listMajorKeyStats(String note) {
        // Each accidental option is paired with each number from 0 to 7; for example, three
        // accidental options give 24 candidate keys, so at most 24 sessions come back.
        ArrayList<QuizSession> result = new ArrayList<>();
        // Holds the string forms of keys already turned into sessions; the first key seen with a
        // given string wins and later equal ones are skipped.
        ArrayList<String> duplicates = new ArrayList<>();
        for (int acc = 0; acc < Key.getAccidentalOptions().size(); acc++) {
            String accidental = Key.getAccidentalOptions().get(acc);
            for (int s = 0; s < 8; s++) {
                Key key = new Key(accidental, s, "Major");
                // The note is set before toString is read, so the empty and duplicate checks see
                // the key as it will be returned.
                key.setNote(note);
                if (key.toString().length() > 0) {
                    // only add if there is a match and it isn't a duplicate
                    if (!duplicates.contains(key.toString())) {
                        // Each session pairs the major key with its relative key and uses the
                        // key's signature as its name.
                        QuizSession session = new QuizSession();
                        session.setAnswerKey(key);
                        session.setTargetKey(key.getRelativeKey());
                        session.setName(key.getSignature());
                        result.add(session);
                        duplicates.add(key.toString());
                    }
                }
            }

        }
        return result;
    }

    /**
     * List all distinct major scales of one accidental
     *
     * @return list of scales
     */
    public static ArrayList<Key> listScalesOfKey(String accidental, String note) {
        // Same filter as listMajorKeyStats, but for one accidental and returning the keys
        // themselves, so at most eight come back.
        ArrayList<Key> result = new ArrayList<>();
        ArrayList<String> scaleNames = new ArrayList<>();
        for (int s = 0; s < 8; s++) {
            Key key = new Key(accidental, s, "Major");
            key.setNote(note);
            if (key.toString().length() > 0) {
                if (!scaleNames.contains(key.toString())) {
                    result.add(key);
                    scaleNames.add(key.toString());
                }
            }

        }
        return result;
    }

    /**
     * List all scales of the given type for a particular key signature
     *
     * @param signature the key signature
     * @return the collection of scales
     */
    public static ArrayList<Key> listScalesOfType(String signature, String type, String note) {
        // Passes the signature where the other list methods pass an accidental option, and builds
        // the given type rather than Major; at most eight keys come back.
        ArrayList<Key> result = new ArrayList<>();
        ArrayList<String> scaleNames = new ArrayList<>();
        for (int s = 0; s < 8; s++) {
            Key key = new Key(signature, s, type);
            key.setNote(note);
            if (key.toString().length() > 0) {
                if (!scaleNames.contains(key.toString())) {
                    result.add(key);
                    scaleNames.add(key.toString());
                }
            }
        }
        return result;
    }

    /**
     * List all scales of the same type
     *
     * @return the list of all scales of a type
     */
    public static ArrayList<Key> listKeyScalesOfType(String type, String note) {
        // Duplicates are checked across all accidentals, so when two accidentals give the same
        // string, the one earlier in option order is kept.
        ArrayList<Key> result = new ArrayList<>();
        ArrayList<String> scaleNames = new ArrayList<>();
        for (int acc = 0; acc < Key.getAccidentalOptions().size(); acc++) {
            String accidental = Key.getAccidentalOptions().get(acc);
            for (int s = 0; s < 8; s++) {
                Key key = new Key(accidental, s, type);
                key.setNote(note);
                if (key.toString().length() > 0) {
                    if (!scaleNames.contains(key.toString())) {
                        result.add(key);
                        scaleNames.add(key.toString());
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns a list of all distinct keys over every accidental and mode
     *
     * @return the complete list of all possible scale variations
     */
    public static ArrayList<Key> listAllScales(String note) {
        // Tries accidental options times mode options times eight mixes; for example, two
        // accidentals and seven modes give 112 candidates before empty and duplicate keys are
        // dropped.
        ArrayList<Key> result = new ArrayList<>();
        ArrayList<String> scaleNames = new ArrayList<>();
        for (int acc = 0; acc < Key.getAccidentalOptions().size(); acc++) {
            String accidental = Key.getAccidentalOptions().get(acc);
            for (int type = 0; type < Key.getModeOptions().size(); type++) {
                for (int s = 0; s < 8; s++) {
                    Key key = new Key(accidental, s, Key.getModeOptions().get(type));
                    key.setNote(note);
                    // only add if there is a match and it isn't a duplicate
                    if (key.toString().length() > 0) {
                        // contains scans the whole list, so each check grows with the number of
                        // keys already kept.
                        if (!scaleNames.contains(key.toString())) {
                            result.add(key);
                            scaleNames.add(key.toString());
                        }
                    }
                }
            }
        }
        return result;
    }

    public double getValue() {
        return value;
    }

    /**
     * The float is widened to a double, so getValue returns the float's exact binary value; 0.1f
     * reads back as about 0.10000000149, not 0.1.
     */
    public void setValue(float value) {
        this.value = value;
    }

    public String getAccidental() {
        return accidental;
    }

    private void setAccidental(String accidental) {
        this.accidental = accidental;
    }


    public int getIndex() {
        return index;
    }

    private void setIndex(int index) {
        this.index = index;
    }

    /**
     * Each call builds eight new entries and looks every index up again, in the order ComMajSharp,
     * ComMajFlat, ComMinSharp, ComMinFlat, ComMajor, ComMinor, ComAll, WeakAnswers.
     */
    public static ArrayList<MusicKey> getAllScales() {
        ArrayList<MusicKey> scales = new ArrayList<>();
        scales.add(makeComMajSharp());
        scales.add(makeComMajFlat());
        scales.add(makeComMinSharp());
        scales.add(makeComMinFlat());
        scales.add(makeComMajor());
        scales.add(makeComMinor());
        scales.add(makeComAll());
        scales.add(makeWeakAnswers());
        return scales;
    }

    private static MusicKey makeComAll() {
        MusicKey scale = new MusicKey("ComAll");
        // The entry's name string is the same key used for the resource lookup.
        scale.setIndex(ResourceUtilActivity.getButtonLabelRes("ComAll"));
        return scale;
    }

    private static MusicKey makeComMajFlat() {
        MusicKey scale = new MusicKey("ComMajFlat");
        scale.setIndex(ResourceUtilActivity.getButtonLabelRes("ComMajFlat"));
        scale.setAccidental("flat");
        return scale;
    }

    private static MusicKey makeComMajor() {
        MusicKey scale = new MusicKey("ComMajor");
        scale.setIndex(ResourceUtilActivity.getButtonLabelRes("ComMajor"));
        return scale;
    }

    private static MusicKey makeComMajSharp() {
        MusicKey scale = new MusicKey("ComMajSharp");
        scale.setIndex(ResourceUtilActivity.getButtonLabelRes("ComMajSharp"));
        scale.setAccidental("Sharp");
        return scale;
    }

    private static MusicKey makeComMinFlat() {
        MusicKey scale = new MusicKey("ComMinFlat");
        scale.setIndex(ResourceUtilActivity.getButtonLabelRes("ComMinFlat"));
        scale.setAccidental("flat");
        return scale;
    }

    private static MusicKey makeComMinor() {
        MusicKey scale = new MusicKey("ComMinor");
        scale.setIndex(ResourceUtilActivity.getButtonLabelRes("ComMinor"));
        return scale;
    }

    private static MusicKey makeComMinSharp() {
        MusicKey scale = new MusicKey("ComMinSharp");
        scale.setIndex(ResourceUtilActivity.getButtonLabelRes("ComMinSharp"));
        scale.setAccidental("Sharp");
        return scale;
    }

    private static MusicKey makeWeakAnswers() {
        MusicKey scale = new MusicKey("WeakAnswers");
        scale.setIndex(ResourceUtilActivity.getButtonLabelRes("WeakAnswers"));
        return scale;
    }

    public String getName() {
        return name;
    }
}
