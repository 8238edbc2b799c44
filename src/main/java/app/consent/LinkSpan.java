/*
 * Clickable text span that asks its ConsentDialog to open a fixed URL when tapped.
 * ConsentDialog.linkify creates it.
 */
package app.consent;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan extends ClickableSpan {

	final ConsentDialog dialog;

	final String url;

	LinkSpan(ConsentDialog dialog, String url) {
		super();
		this.dialog = dialog;
		this.url = url;
	}

	@Override
	public void onClick(View widget) {
		dialog.openUrl(url);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Must follow the super call, which sets the link colour and underline, so the underline
		// is removed afterwards.
		ds.setUnderlineText(false);
	}
}
