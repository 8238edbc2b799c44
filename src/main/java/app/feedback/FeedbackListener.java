/*
 * Callbacks through which Feedback asks the host to rate, email, or show a dialog.
 */
package app.feedback;

public interface FeedbackListener {

    void rateApp();

    void sendFeedback(String email, String subject, String missingEmailMessage);

    void showFeedbackDialog(Feedback.DialogType dialogType);

}
