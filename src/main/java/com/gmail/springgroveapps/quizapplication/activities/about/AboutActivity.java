/*
 * Shows the About screen and serves as the view that AboutClickHandler drives. Layout clicks go to
 * the handler, which calls back here to show the enjoy-app dialog, share, open the developer
 * profile or request consent. The handler is kept across configuration changes through
 * onRetainCustomNonConfigurationInstance, and onCreate points it at the new activity. Answers from
 * feedback dialogs go to a Feedback composer that is built once per activity. showFeedbackDialog
 * and sendFeedback are the FeedbackListener callbacks that show those dialogs and send the email.
 */
package com.gmail.springgroveapps.quizapplication.activities.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import ui.binding.AboutBinding;
import app.consent.ConsentActivity;
import app.feedback.Feedback;
import app.feedback.FeedbackDialogFragment;
import app.feedback.FeedbackListener;
import app.feedback.FeedbackUtils;
import com.gmail.springgroveapps.quizapplication.R;

public class AboutActivity extends ConsentActivity implements FeedbackDialogFragment.DialogAnswerListener,
        AboutView, FeedbackListener {

    private AboutClickHandler presenter;

    private Feedback feedbackComposer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        // getSupportActionBar() may return null; hide() is called only when it does not.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The binding returned here is needed at the setAboutPresenter call below, so the layout
        // must be inflated first.
        AboutBinding binding = DataBindingUtil.setContentView(this, R.layout.about_act);
        // Reuses the presenter returned by getLastCustomNonConfigurationInstance() when there is
        // one, pointed at this view; otherwise a new one is bound to this view.
        presenter = (AboutClickHandler) getLastCustomNonConfigurationInstance();
        if (presenter == null) {
            presenter = new AboutClickHandler(this);
        } else {
            // A retained handler still refers to the activity that was destroyed. Without setView,
            // its callbacks would reach that dead instance instead of this one.
            presenter.setView(this);
        }
        binding.setAboutPresenter(presenter);

        setupFeedbackEmail();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // refresh calls back into refreshView, which calls loadAds. Ads therefore reload on every
        // resume, including the first one after onCreate.
        presenter.refresh();
    }

    /**
     * Sets up the feedback helper used for sending an email
     */
    private void setupFeedbackEmail() {
        // The null check builds the composer only once per activity instance. The composer is not
        // retained, so a recreated activity builds a new one.
        if (feedbackComposer == null) {
            final Feedback.FeedbackBuilder builder = new Feedback.FeedbackBuilder(this);
            builder.setEmail(getString(R.string.feedbackEmail));
            builder.setSubject(getString(R.string.app_name) + " " + getString(R.string.feedbackEmailTitle));
            builder.setMissingEmailMessage(getString(R.string.feedbackMissingEmailClient));
            builder.setThreshold(5);
            feedbackComposer = builder.build();
            feedbackComposer.setEnabled(true);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return presenter;
    }

    @Override
    public void refreshView() {
        loadAds();
    }

    @Override
    public void onDialogAnswer(DialogFragment dialog, Feedback.DialogType type, Feedback.Answer answer) {
        // The dialog is dismissed before the answer is passed on, so it closes whatever
        // handleAnswer does next.
        dialog.dismiss();

        feedbackComposer.handleAnswer(type, answer);
    }

    @Override
    public void showFeedbackDialog(Feedback.DialogType type) {
        FeedbackUtils.showFeedbackDialog(getSupportFragmentManager(), type);
    }

    @Override
    public void sendFeedback(String email, String subject, String missingEmailMessage) {
        // The application context is passed rather than this activity.
        FeedbackUtils.sendFeedbackEmail(getApplicationContext(), getPackageManager(), email, subject, missingEmailMessage);
    }

    @Override
    public void showEnjoyAppDialog() {
        // Goes through showFeedbackDialog so this dialog is shown the same way as the other
        // feedback dialogs.
        showFeedbackDialog(Feedback.DialogType.ENJOY_THE_APP_DIALOG);
    }

    @Override
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The subject and the body are the share text and the listing URL joined by one space.
        String shareText = getString(R.string.ShareMsgText) +
                " " + getString(R.string.GooglePlayStoreListingURL);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareText);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        // createChooser makes the system show its app picker on every share instead of reusing a
        // default app.
        startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

    @Override
    public void rateApp() {
        FeedbackUtils.openPlayStore(getApplicationContext());
    }

    @Override
    public void openDeveloperProfile() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.GoogleDeveloperProfile)));
        startActivity(intent);
    }

    @Override
    public void openConsent() {
        // The layout's feedback click reaches this method through onFeedbackClick in the handler.
        requestConsent();
    }
}
