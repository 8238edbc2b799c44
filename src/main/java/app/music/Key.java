/*
 * Models a key signature by its accidental type, number of sharps or flats (0 to 7) and mode, and
 * derives from these its tonic name, a text description, a numeric index and its relative key.
 * Each derivation switches on the count and then compares the accidental and mode strings to the
 * literals "Sharps", "Flats", "Major" and "Minor", which the static option lists supply for
 * selection. A separate note string is stored and read on its own, and Parcel writing carries
 * accidental, count and mode.
 */
package app.music;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Key implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when unparceling; KeyCreator calls the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Key> CREATOR = new KeyCreator();

    /**
     * Free-form label set by setNote; nothing here derives it from the other fields.
     */
    private String note;
    /**
     * Expected to be "Sharps" or "Flats"; matching is exact and case-sensitive, and any other
     * value leaves counts 1 to 7 unrecognized.
     */
    private String accidental;
    /**
     * Counts 0 to 7 are recognized; any other value gives an empty note and index 0.
     */
    private int sharpFlatCount;
    private String mode;

    /**
     * A default Key stays unrecognized: formatNote returns "" and getKeyIndex 0, since an empty
     * mode matches neither literal.
     */
    public Key() {
        this.accidental = "";
        this.sharpFlatCount = 0;
        this.mode = "";
    }

    /**
     * Reads in the same order writeToParcel writes: accidental, count, mode; changing one order
     * without the other scrambles the fields.
     */
    Key(Parcel in) {
        accidental = in.readString();
        sharpFlatCount = in.readInt();
        mode = in.readString();
    }

    /**
     * Both strings are dereferenced by equals in several methods, so pass non-null values.
     */
    public Key(String accidental, int sharpFlatCount, String mode) {
        this.accidental = accidental;
        this.sharpFlatCount = sharpFlatCount;
        this.mode = mode;
    }

    /**
     * Returns a fresh list 0 through 7, the same counts the switch statements handle.
     */
    public static ArrayList<Integer> getSharpFlatCounts() {
        ArrayList<Integer> sharpFlatCounts = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            sharpFlatCounts.add(i);
        }
        return sharpFlatCounts;
    }

    /**
     * These strings are the exact values the other methods compare against, so they must not be
     * reworded.
     */
    public static ArrayList<String> getAccidentalOptions() {
        ArrayList<String> accidentals = new ArrayList<>();
        Collections.addAll(accidentals, "Flats", "Sharps");
        return accidentals;
    }

    /**
     * Likewise must match the "Major" and "Minor" literals checked in formatNote, getKeyIndex and
     * getRelativeKey.
     */
    public static ArrayList<String> getModeOptions() {
        ArrayList<String> modes = new ArrayList<>();
        Collections.addAll(modes, "Major", "Minor");
        return modes;
    }

    /**
     * Looks up the tonic for the count, accidental and mode, e.g. 3, Sharps, Minor gives F#, and
     * with includeMode true "F# Minor"; any unrecognized combination yields "".
     */
    public String formatNote(Boolean includeMode) {
        String note = "";
        switch (this.sharpFlatCount) {
            case 1:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        note = "G";
                    } else if (this.mode.equals("Minor")) {
                        note = "E";
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        note = "F";
                    } else if (this.mode.equals("Minor")) {
                        note = "D";
                    }
                }
                break;
            case 2:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        note = "D";
                    } else if (this.mode.equals("Minor")) {
                        note = "B";
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        note = "Bb";
                    } else if (this.mode.equals("Minor")) {
                        note = "G";
                    }
                }
                break;
            case 3:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        note = "A";
                    } else if (this.mode.equals("Minor")) {
                        note = "F#";
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        note = "Eb";
                    } else if (this.mode.equals("Minor")) {
                        note = "C";
                    }
                }
                break;
            case 4:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        note = "E";
                    } else if (this.mode.equals("Minor")) {
                        note = "C#";
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        note = "Ab";
                    } else if (this.mode.equals("Minor")) {
                        note = "F";
                    }
                }
                break;
            case 5:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        note = "B";
                    } else if (this.mode.equals("Minor")) {
                        note = "G#";
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        note = "Db";
                    } else if (this.mode.equals("Minor")) {
                        note = "Bb";
                    }
                }
                break;
            case 6:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        note = "F#";
                    } else if (this.mode.equals("Minor")) {
                        note = "D#";
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        note = "Gb";
                    } else if (this.mode.equals("Minor")) {
                        note = "Eb";
                    }
                }
                break;
            case 7:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        note = "C#";
                    } else if (this.mode.equals("Minor")) {
                        note = "A#";
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        note = "Cb";
                    } else if (this.mode.equals("Minor")) {
                        note = "Ab";
                    }
                }
                break;
            // With no sharps or flats the accidental is ignored, so 0 Flats Major and 0 Sharps
            // Major both give C.
            case 0:
                if (this.mode.equals("Major")) {
                    note = "C";
                } else if (this.mode.equals("Minor")) {
                    note = "A";
                }
                break;
            default:
                break;
        }

        // includeMode is a boxed Boolean, so a null argument throws NullPointerException when
        // unboxed here.
        if (includeMode) {
            // The mode is appended only to a found note, so an unrecognized key stays "" rather
            // than becoming " Major".
            if (note.length() != 0) {
                note = note + " " + this.mode;
            }
        }

        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return this.note;
    }

    /**
     * Concatenates the stored note, f for Flats or s for any other accidental, and the count; e.g.
     * note "D", Sharps, 2 gives "Ds2".
     */
    public String getSignature() {
        String sig = "f";
        if (!this.accidental.equals("Flats")) {
            sig = "s";
        }
        return this.note + sig + this.sharpFlatCount;
    }

    /**
     * Numbers the 30 recognized keys: 0 sharps/flats gives 1 for Major and 2 for Minor, and count
     * n from 1 to 7 gives 4n-1 Sharps Major, 4n Sharps Minor, 4n+1 Flats Major and 4n+2 Flats
     * Minor; e.g. 2 Flats Minor is 10. Unrecognized combinations fall out of the switch and return
     * 0.
     */
    public int getKeyIndex() {

        switch (this.sharpFlatCount) {
            case 1:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        return 3;
                    } else if (this.mode.equals("Minor")) {
                        return 4;
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        return 5;
                    } else if (this.mode.equals("Minor")) {
                        return 6;
                    }
                }
                break;
            case 2:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        return 7;
                    } else if (this.mode.equals("Minor")) {
                        return 8;
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        return 9;
                    } else if (this.mode.equals("Minor")) {
                        return 10;
                    }
                }
                break;
            case 3:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        return 11;
                    } else if (this.mode.equals("Minor")) {
                        return 12;
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        return 13;
                    } else if (this.mode.equals("Minor")) {
                        return 14;
                    }
                }
                break;
            case 4:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        return 15;
                    } else if (this.mode.equals("Minor")) {
                        return 16;
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        return 17;
                    } else if (this.mode.equals("Minor")) {
                        return 18;
                    }
                }
                break;
            case 5:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        return 19;
                    } else if (this.mode.equals("Minor")) {
                        return 20;
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        return 21;
                    } else if (this.mode.equals("Minor")) {
                        return 22;
                    }
                }
                break;
            case 6:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        return 23;
                    } else if (this.mode.equals("Minor")) {
                        return 24;
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        return 25;
                    } else if (this.mode.equals("Minor")) {
                        return 26;
                    }
                }
                break;
            case 7:
                if (this.accidental.equals("Sharps")) {
                    if (this.mode.equals("Major")) {
                        return 27;
                    } else if (this.mode.equals("Minor")) {
                        return 28;
                    }
                } else if (this.accidental.equals("Flats")) {
                    if (this.mode.equals("Major")) {
                        return 29;
                    } else if (this.mode.equals("Minor")) {
                        return 30;
                    }
                }
                break;
            case 0:
                if (this.mode.equals("Major")) {
                    return 1;
                } else if (this.mode.equals("Minor")) {
                    return 2;
                }
                break;
            default:
                break;
        }

        return 0;

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Builds text like "1 Flat Major = F Major", "0 Sharps/Flats Minor = A Minor" or, for other
     * counts, "3 Minor Sharps = F# Minor", with the mode before the plural accidental.
     */
    public String getDescription() {
        String description;

        switch (this.sharpFlatCount) {
            case 1:
                // Stays empty if the accidental is neither literal, giving text that begins with
                // the mode.
                description = "";
                if (this.accidental.equals("Flats")) {
                    description = this.sharpFlatCount + " Flat ";
                } else if (this.accidental.equals("Sharps")) {
                    description = this.sharpFlatCount + " Sharp ";
                }
                description += this.mode + " = " + formatNote(true);
                break;
            case 0:
                description = "0 Sharps/Flats " + this.mode + " = " + formatNote(true);
                break;
            default:
                description = this.sharpFlatCount + " " + this.mode;
                description += " " + this.accidental + " = " + formatNote(true);
                break;

        }

        return description;
    }

    public String getMode() {
        return this.mode;
    }

    /**
     * Returns a new Key with the same count and the other mode, choosing Flats when the current
     * tonic appears in the flat-side list checked; e.g. 3 Flats Major has tonic Eb, which
     * minorFlatKeys contains, giving 3 Flats Minor (C minor), while 1 Sharps Major (G) is absent
     * and gives 1 Sharps Minor (E minor).
     */
    public Key getRelativeKey() {

        List<String> majorSharpKeys = Arrays.asList("A", "E", "B", "F#", "C#", "G#");
        List<String> majorFlatKeys = Arrays.asList("D", "G", "C", "F", "Bb", "Eb", "Ab");
        List<String> minorSharpKeys = Arrays.asList("G", "D", "A", "E", "B");
        List<String> minorFlatKeys = Arrays.asList("F", "Bb", "Eb", "Ab", "Db", "Gb", "Cb");

        // Relative major and minor keys share a signature, so the count carries over unchanged.
        int sharpFlatCount = this.sharpFlatCount;
        String accidental = "Sharps";
        String mode = "Major";
        // Any mode other than "Major", including an empty one, takes the else branch and produces
        // a Major key.
        if (this.getMode().equals("Major")) {
            // formatNote(false) gives the bare tonic, as the lists hold names without mode; a ""
            // tonic matches nothing and leaves Sharps.
            if (minorFlatKeys.contains(this.formatNote(false))) {
                accidental = "Flats";
            }
            mode = "Minor";
        } else {
            if (majorFlatKeys.contains(this.formatNote(false))) {
                accidental = "Flats";
            }
        }

        return new Key(accidental, sharpFlatCount, mode);
    }

    public int getSharpFlatCount() {
        return this.sharpFlatCount;
    }

    public String getAccidental() {
        return this.accidental;
    }

    @Override
    public String toString() {
        // Shows the tonic and mode, e.g. "Bb Major", or "" for an unrecognized key.
        return formatNote(true);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay in step with the Parcel constructor's reads.
        dest.writeString(accidental);
        dest.writeInt(sharpFlatCount);
        dest.writeString(mode);
    }
}
