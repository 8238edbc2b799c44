package app.feedback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gmail.springgroveapps.quizapplication.R;

/**
 * Yes/No dialog whose title depends on the DialogType. Button clicks are reported to the host
 * activity through DialogAnswerListener.
 */
public class FeedbackDialogFragment extends DialogFragment {

    DialogAnswerListener listener;

    // The dialog type for this dialog.  (Determines the text shown and the actions.)
    Feedback.DialogType dialogType;

    /**
     * The builder holds one button per side, so a later option with the same ButtonType replaces
     * an earlier one.
     */
    private void addOptions(AlertDialog.Builder dialogBuilder, String dialogText, Option[] options) {
        dialogBuilder.setTitle(dialogText);

        for (Option option : options) {
            String label = option.getLabel();
            Feedback.Answer answer = option.getAnswer();
            if (option.getButtonType() == Feedback.ButtonType.POSITIVE) {
                dialogBuilder.setPositiveButton(label,
                        new PositiveClickListener(this, answer));
            } else if (option.getButtonType() == Feedback.ButtonType.NEGATIVE) {
                dialogBuilder.setNegativeButton(label,
                        new NegativeClickListener(this, answer));
            }
        }
    }

    /**
     * Creates a dialog for the dialog type with the given ordinal.
     */
    public static FeedbackDialogFragment newInstance(int dialogTypeOrdinal) {

        FeedbackDialogFragment fragment = new FeedbackDialogFragment();
        Bundle args = new Bundle();
        // Arguments survive the fragment being recreated. This key name must match the one read in
        // onCreateDialog.
        args.putInt("LISTENER", dialogTypeOrdinal);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     */
    public interface DialogAnswerListener {

        void onDialogAnswer(DialogFragment dialog, Feedback.DialogType dialogType,
                            Feedback.Answer answer);

    }

    private Option negativeOption() {
        return new Option(
                getString(R.string.feedback_no),
                Feedback.Answer.NO,
                Feedback.ButtonType.NEGATIVE);
    }

    private Option positiveOption() {
        return new Option(
                getString(R.string.feedback_yes),
                Feedback.Answer.YES,
                Feedback.ButtonType.POSITIVE);
    }

    /**
     * This runs before onCreateDialog, so the listener is set before any button can be clicked. A
     * host that does not implement DialogAnswerListener fails here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the listener so we can send events to the host
            listener = (DialogAnswerListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(" must implement DialogAnswerListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        String dialogText;

        if (getArguments() != null) {
            // This is an ordinal into DialogType.values(). Reordering that enum changes which
            // dialog a stored ordinal means, and an out-of-range value throws.
            int dialogTypeOrdinal = getArguments().getInt("LISTENER");
            dialogType = Feedback.DialogType.values()[dialogTypeOrdinal];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertFeedbackDialogTheme);

        Option[] options = new Option[]{
                positiveOption(),
                negativeOption()
        };

        switch (dialogType) {
            case HOW_ABOUT_RATING:
                dialogText = getResources().getString(R.string.feedback_question_give_rating);
                break;
            case SEND_FEEDBACK_DIALOG:
                dialogText = getResources().getString(R.string.feedback_question_send_to_the_developer);
                break;
            case ENJOY_THE_APP_DIALOG:
            // Any other DialogType shows the enjoy-the-app question.
            default:
                dialogText = getResources().getString(R.string.feedback_question_enjoy_the_app);
                break;
        }

        addOptions(builder, dialogText, options);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * A button's label, the side of the dialog it goes on, and the answer sent back when it is
     * pressed.
     */
    class Option {
        private final String label;
        private final Feedback.ButtonType buttonType;
        private final Feedback.Answer answer;

        Option(String label, Feedback.Answer answer, Feedback.ButtonType buttonType) {

            this.label = label;
            this.answer = answer;
            this.buttonType = buttonType;

        }

        String getLabel() {
            return this.label;
        }

        Feedback.ButtonType getButtonType() {
            return this.buttonType;
        }

        Feedback.Answer getAnswer() {
            return this.answer;
        }
    }

}
