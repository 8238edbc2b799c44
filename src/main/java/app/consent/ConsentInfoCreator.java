/*
 * Parcelable creator that rebuilds a ConsentInfo through its Parcel constructor and makes typed
 * arrays of it.
 */
package app.consent;

import android.os.Parcel;
import android.os.Parcelable;

final class ConsentInfoCreator implements Parcelable.Creator<ConsentInfo> {
	@Override
	public ConsentInfo createFromParcel(Parcel parcel) {
		return new ConsentInfo(parcel);
	}

	@Override
	public ConsentInfo[] newArray(int size) {
		return new ConsentInfo[size];
	}
}
