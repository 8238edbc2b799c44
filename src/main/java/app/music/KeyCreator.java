/*
 * Rebuilds Key objects from a Parcel, and allocates Key arrays, for Key.CREATOR.
 */
package app.music;

import android.os.Parcel;
import android.os.Parcelable;

final class KeyCreator implements Parcelable.Creator<Key> {
    @Override
    public Key createFromParcel(Parcel in) {
        return new Key(in);
    }

    @Override
    public Key[] newArray(int size) {
        return new Key[size];
    }
}
