/*
 * Wraps a Key with a selected flag and a list position so the pair can be written to and restored
 * from a Parcel.
 */
package app.music;

import android.os.Parcel;
import android.os.Parcelable;

public class KeySelection implements Parcelable {
    public static final Parcelable.Creator<KeySelection> CREATOR = new KeySelectionCreator();

    private Key key;
    private boolean selected;
    private int position;

    public KeySelection() {
        this.selected = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: selected byte, nested Key, then
     * position.
     */
    KeySelection(Parcel in) {
        selected = in.readByte() != 0;
        key = in.readParcelable(Key.class.getClassLoader());
        position = in.readInt();
    }

    public KeySelection(Key key) {
        this.selected = false;
        this.key = key;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public Key getKey() {
        return this.key;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is stored as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeParcelable(key, flags);
        dest.writeInt(position);
    }

}
