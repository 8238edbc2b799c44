package app.music;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds KeySelection objects from a parcel through KeySelection's package-private parcel
 * constructor.
 */
final class KeySelectionCreator implements Parcelable.Creator<KeySelection> {
    @Override
    public KeySelection createFromParcel(Parcel in) {
        return new KeySelection(in);
    }

    @Override
    public KeySelection[] newArray(int size) {
        return new KeySelection[size];
    }
}
