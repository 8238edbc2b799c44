/*
 * Dialog fragment in which the user picks personalised or non-personalised ads and whether to
 * allow analytics. newInstance puts a ConsentInfo into the arguments. onCreateDialog reads it back
 * to preselect the controls and casts the host activity to ConsentListener. Confirm builds a fresh
 * ConsentInfo from the controls, while cancel just dismisses. Each button then calls the matching
 * listener method. A static flag, set in show and cleared in onDismiss, lets only one instance be
 * shown at a time.
 */
package app.consent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gmail.springgroveapps.quizapplication.R;

import app.consent.EuCountries.ConsentStatus;

import java.util.Locale;

public class ConsentDialog extends DialogFragment implements View.OnClickListener {
	/**
	 * Static, so it is shared by every instance, not kept per fragment.
	 */
	private static boolean shown;

	private RadioButton personalRadio;
	private RadioButton nonPersonalRadio;
	private CheckBox analyticsCheckBox;

	private ConsentInfo consent;

	private ConsentListener listener;

	private AlertDialog dialog;

	public static ConsentDialog newInstance(ConsentInfo consentInfo) {
		ConsentDialog fragment = new ConsentDialog();

		Bundle args = new Bundle();
		args.putParcelable("USER_CONSENT", consentInfo);

		fragment.setArguments(args);

		return fragment;
	}

	// Turns the first case-insensitive occurrence of text into a link to url
	private void linkify(String text, TextView textView, String url) {
		String fullText = textView.getText().toString();

		SpannableString spannable = new SpannableString(fullText);

		// Example: text "google" inside "Partners: Google LLC" matches at index 10, so the span
		// covers 10 to 16. When there is no match the view is left untouched.
		String locText = text.toLowerCase(Locale.getDefault());
		String locFullText = fullText.toLowerCase(Locale.getDefault());

		int index = locFullText.indexOf(locText);

		if (index == -1) {
			return;
		}

		spannable.setSpan(new LinkSpan(this, url), index, index + locText.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		textView.setText(spannable);

		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Called by LinkSpan when the linked text is tapped.
	 */
	void openUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));

		startActivity(intent);
	}

	private ConsentInfo collectConsent() {
		ConsentInfo consent = new ConsentInfo();

		ConsentStatus status;

		// UNKNOWN means neither radio button is checked, and onClick uses it to reject the
		// confirm.
		if (personalRadio.isChecked())
			status = ConsentStatus.PERSONALIZED_ADS;
		else if (nonPersonalRadio.isChecked())
			status = ConsentStatus.NON_PERSONALIZED_ADS;
		else {
			status = ConsentStatus.UNKNOWN;
		}

		consent.setStatus(status);

		consent.setAnalyticsAccepted(analyticsCheckBox.isChecked());

		return consent;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// While another instance is on screen, this call is silently skipped.
		if (!shown) {
			super.show(manager, tag);

			shown = true;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The fragment must be built through newInstance so that consent is set before it is read
		// below.
		if (getArguments() != null) {
			consent = getArguments().getParcelable("USER_CONSENT");
		}

		// The host activity must implement ConsentListener, or this cast throws
		// ClassCastException.
		listener = (ConsentListener) getActivity();

		LayoutInflater factory = LayoutInflater.from(getActivity());
		View view = factory.inflate(
				R.layout.dialog_consent,
				null);

		dialog = new AlertDialog.Builder(
				requireActivity(), R.style.AlertDialogConsent)
				.create();
		dialog.setView(view);

		personalRadio = view.findViewById(R.id.rbtnPersonal);
		nonPersonalRadio = view.findViewById(R.id.rbtnNonPersonal);
		analyticsCheckBox = view.findViewById(R.id.chkAnalytics);

		// Any status other than the two ad statuses leaves both radio buttons unchecked, so the
		// user must choose again.
		if (consent.getStatus() != null) {
			personalRadio.setChecked(consent.getStatus() == ConsentStatus.PERSONALIZED_ADS);
			nonPersonalRadio.setChecked(consent.getStatus() == ConsentStatus.NON_PERSONALIZED_ADS);
		}

		analyticsCheckBox.setChecked(consent.isAnalyticsAccepted());

		View button = view.findViewById(R.id.buttonCancel);
		button.setOnClickListener(this);

		button = view.findViewById(R.id.buttonConfirm);
		button.setOnClickListener(this);

		// With cancel disabled, back presses and outside touches cannot close the dialog, so only
		// the two buttons end it.
		setCancelable(false);

		TextView notice = view.findViewById(R.id.tvNotice);
		notice.setLinkTextColor(getResources().getColor(R.color.colorHyperlink));

		linkify(
				getString(R.string.GDPR_TechProvider_GoogleClickableLink),
				notice,
				getString(R.string.GDPR_TechProvider_GoogleWebsite)
		);

		return dialog;
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}

		if (v.getId() == R.id.buttonConfirm) {
			ConsentInfo consentInfo = collectConsent();

			// Shows a toast and keeps the dialog open until one option is picked.
			if (consentInfo.getStatus() == ConsentStatus.UNKNOWN) {
				Toast.makeText(
						getActivity(),
						getString(R.string.GDPR_MissingSelection),
						Toast.LENGTH_SHORT
				).show();

				return;
			}

			// Dismissed before the callback, because onConsentSelected may start another activity
			// or exit.
			dialog.dismiss();

			listener.onConsentSelected(consentInfo);
		}

		if (v.getId() == R.id.buttonCancel) {
			dialog.dismiss();

			listener.onConsentDismissed();
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Clearing the static flag lets the next show call go through.
		shown = false;

		super.onDismiss(dialog);
	}

	public interface ConsentListener {
		void onConsentSelected(ConsentInfo consent);
		void onConsentDismissed();
	}

}
