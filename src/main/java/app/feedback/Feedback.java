/*
 * Routes a user's yes/no answers from the feedback dialogs to a FeedbackListener and holds the
 * settings that listener needs. FeedbackBuilder collects email, subject, threshold and the
 * missing-client message with defaults, then build passes them through private setters, so a
 * Feedback can only be made by the builder. handleAnswer forms a small flow: answering the enjoy
 * question asks the listener to show either the rating or the send-feedback dialog, and a YES to
 * either of those triggers rateApp or sendFeedback.
 */
package app.feedback;

public class Feedback {

    private final FeedbackListener listener;

    private String email;
    private String subject;
    private int threshold;
    private String missingEmailMessage;
    private boolean enabled;

    /**
     * Only YES and NO cause any action in handleAnswer; the other two values fall through every
     * branch without effect.
     */
    public enum Answer {
        NO,
        YES,
        UNKNOWN,
        NO_AUTO_PROMPT
    }

    public enum ButtonType {
        POSITIVE,
        NEGATIVE
    }

    public enum DialogType {
        ENJOY_THE_APP_DIALOG,
        SEND_FEEDBACK_DIALOG,
        HOW_ABOUT_RATING
    }

    /**
     * Private so instances come only from FeedbackBuilder.build; the empty-string defaults here
     * are overwritten there by the builder's values.
     */
    private Feedback(FeedbackListener listener) {
        this.email = "";
        this.subject = "";
        this.missingEmailMessage = "";
        this.listener = listener;
        this.enabled = false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void setThreshold(int value) {
        this.threshold = value;
    }

    private void setSubject(String value) {
        this.subject = value;
    }

    private void setEmail(String value) {
        this.email = value;
    }

    private void setMissingEmailMessage(String value) {
        this.missingEmailMessage = value;
    }

    /**
     * Handles a users answer to a dialog question so the correct dialog, or action, can be triggered
     *
     * @param dialogType - the type of dialog shown during which the answer was received
     * @param answer     - the answer received from the dialog
     */
    public void handleAnswer(DialogType dialogType, Answer answer) {
        // Each case acts only on a recognized answer; for example, NO to HOW_ABOUT_RATING or
        // SEND_FEEDBACK_DIALOG leaves the listener untouched.
        switch (dialogType) {
            case HOW_ABOUT_RATING:
                if (answer == Answer.YES) {
                    listener.rateApp();
                }
                break;
            case SEND_FEEDBACK_DIALOG:
                if (answer == Answer.YES) {
                    listener.sendFeedback(this.email, this.subject, this.missingEmailMessage);
                }
                break;
            case ENJOY_THE_APP_DIALOG:
                if (answer == Answer.YES) {
                    listener.showFeedbackDialog(DialogType.HOW_ABOUT_RATING);
                } else if (answer == Answer.NO) {
                    listener.showFeedbackDialog(DialogType.SEND_FEEDBACK_DIALOG);
                }
                break;
        }
    }

    public static class FeedbackBuilder {
        private final FeedbackListener listener;
        private String email;
        private String subject;
        private int threshold;
        private String missingEmailMessage;

        public FeedbackBuilder(FeedbackListener listener) {
            // These defaults apply when the caller sets nothing: threshold 5, empty email and
            // subject, and a fixed missing-client message.
            this.threshold = 5;
            this.email = "";
            this.subject = "";
            this.missingEmailMessage = "Missing email client";
            this.listener = listener;
        }

        public FeedbackBuilder setThreshold(int value) {
            this.threshold = value;
            return this;
        }

        public FeedbackBuilder setEmail(String value) {
            this.email = value;
            return this;
        }

        public FeedbackBuilder setSubject(String value) {
            this.subject = value;
            return this;
        }

        public FeedbackBuilder setMissingEmailMessage(String value) {
            this.missingEmailMessage = value;
            return this;
        }

        public Feedback build() {
            // enabled is not copied here, so a built Feedback starts disabled until
            // setEnabled(true) is called.
            Feedback feedback = new Feedback(this.listener);
            feedback.setEmail(this.email);
            feedback.setThreshold(this.threshold);
            feedback.setSubject(this.subject);
            feedback.setMissingEmailMessage(this.missingEmailMessage);
            return feedback;
        }

    }

}
