/*
 * Parcelable carrier for an ad-consent status, which may be null, and an analytics flag.
 * ConsentActivity fills one to seed ConsentDialog through fragment arguments, and the dialog
 * builds a new one to report the user's choice.
 */
package app.consent;

import android.os.Parcel;
import android.os.Parcelable;

import app.consent.EuCountries.ConsentStatus;

public class ConsentInfo implements Parcelable {

	private ConsentStatus status = null;
	private boolean analyticsAccepted;

	public ConsentInfo() {
	}

	ConsentInfo(Parcel in) {
		int ordinal = in.readInt();

		// Decodes the status by ordinal, so the order of ConsentStatus must be the same when
		// writing and reading.
		this.status = ordinal != -1 ? ConsentStatus.values()[ordinal] : null;
		this.analyticsAccepted = in.readInt() != 0;
	}

	// The status, where -1 stands for no status, then the analytics choice as 1 or 0
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.status == null ? -1 : this.status.ordinal());
		out.writeInt(this.analyticsAccepted ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Supplied by ConsentInfoCreator, which calls the package-private Parcel constructor.
	 */
	public static final Parcelable.Creator<ConsentInfo> CREATOR = new ConsentInfoCreator();

	public ConsentStatus getStatus() {
		return status;
	}

	public void setStatus(ConsentStatus status) {
		this.status = status;
	}

	public void setAnalyticsAccepted(boolean accepted) {
		this.analyticsAccepted = accepted;
	}

	public boolean isAnalyticsAccepted() {
		return this.analyticsAccepted;
	}

}
