package com.gmail.springgroveapps.quizapplication.activities.quiz;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.music.Key;
import app.music.KeySelection;
import app.music.Question;
import app.keyquiz.core.lib.util.ScoreIconBinder;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.common.ResourceUtilActivity;

import java.util.ArrayList;

/**
 * Shows one question: the key image, the prompt text, four answer buttons and a progress bar. The
 * question comes in as an argument from newInstance and is read in onCreate. After onCreateView
 * binds the views, onViewCreated fills them and then tells the host through onQuestionShown. Each
 * button carries its KeySelection as its tag, and a click sends that selection to the host's
 * onAnswer, stamped with the bar's current progress. When the fragment is recreated, the question,
 * the progress and each button's tag and text come back from saved state rather than being rebuilt
 * from the question.
 */
public class QuizFragment extends Fragment implements View.OnClickListener {
    /**
     * Each button's tag holds the KeySelection it answers with, and onClick and
     * onSaveInstanceState read it back from there.
     */
    private Button guessButton1;
    private Button guessButton2;
    private Button guessButton3;
    private Button guessButton4;
    private TextView typeText;
    private ImageView keyImage;
    /**
     * setProgressValue moves it while it is visible, and its value at click time becomes the
     * answer's position.
     */
    private ProgressBar progressBar;

    /**
     * Bundle keys for the state written in onSaveInstanceState() and read back in populateViews.
     */
    private final String progressBarKey = "ProgressBarValue";
    private final String answer1Key = "Answer1Object";
    private final String answer2Key = "Answer2Object";
    private final String answer3Key = "Answer3Object";
    private final String answer4Key = "Answer4Object";
    private final String answer1TextKey = "Answer1ObjectText";
    private final String answer2TextKey = "Answer2ObjectText";
    private final String answer3TextKey = "Answer3ObjectText";
    private final String answer4TextKey = "Answer4ObjectText";

    /**
     * Receives answers and the shown notice; it is the host activity cast to
     * OnQuizFragmentListener.
     */
    private OnQuizFragmentListener listener;
    private Question question;

    /**
     * The question travels as a parcelable argument under "question". onCreate() reads it back when there
     * is no saved state.
     */
    public static QuizFragment newInstance(Question question) {
        QuizFragment newFragment = new QuizFragment();

        Bundle args = new Bundle();
        args.putParcelable("question", question);
        newFragment.setArguments(args);

        return newFragment;
    }

    private void submitAnswer(KeySelection userSelection) {
        // For example, a bar at 40 when a button is tapped gives the selection position 40.
        userSelection.setPosition(progressBar.getProgress());
        listener.onAnswer(userSelection);
    }

    private void bindViews(View v) {
        guessButton1 = v.findViewById(R.id.btnGuess1);
        guessButton2 = v.findViewById(R.id.btnGuess2);
        guessButton3 = v.findViewById(R.id.btnGuess3);
        guessButton4 = v.findViewById(R.id.btnGuess4);
        typeText = v.findViewById(R.id.tvType);
        keyImage = v.findViewById(R.id.imgViewKey);
        progressBar = v.findViewById(R.id.progressbar);
    }

    private void updateProgressVisibility(Question question) {
        // Does nothing until bindViews has run and a question is set.
        if (question == null || progressBar == null)
            return;

        if (question.isActive()) {
            // Determinate with a max of 100, so the percent values passed to setProgressValue map
            // straight onto the bar.
            progressBar.setIndeterminate(false);
            progressBar.setMax(100);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void populateViews(Bundle savedInstanceState) {
        if (question != null) {
            // On first display the options are read from the question. getOptions must return at
            // least four, since option i goes to button i + 1.
            if (savedInstanceState == null) {
                ArrayList<Button> buttons = new ArrayList<>();
                buttons.add(guessButton1);
                buttons.add(guessButton2);
                buttons.add(guessButton3);
                buttons.add(guessButton4);

                ArrayList<KeySelection> choices = question.getOptions();

                int i = 0;

                for (Button btn : buttons) {
                    // Clearing the transformation stops any all-caps transformation from the
                    // button style from rewriting the note name.
                    btn.setTransformationMethod(null);
                    btn.setTag(choices.get(i));
                    Key option = choices.get(i).getKey();
                    btn.setText(option.formatNote(false));
                    btn.setOnClickListener(this);
                    ++i;
                }

                ScoreIconBinder.bind(requireActivity(), question.getImageRes(), question.getClefIconRes(), keyImage);
                // The prompt string comes from the question's key, e.g. "questionWhatMajorKey" set
                // by QuestionBuilder, which getButtonLabelRes maps to a string resource.
                typeText.setText(getString(ResourceUtilActivity.getButtonLabelRes(question.getKey())));
                updateProgressVisibility(question);
            } else {
                question = savedInstanceState.getParcelable("question");
                // onSaveInstanceState() always writes this key, but a bundle without it unboxes
                // null and throws.
                progressBar.setProgress((Integer) savedInstanceState.get(progressBarKey));
                // A restore sets the image straight from getImageRes rather than through
                // ScoreIconBinder.
                keyImage.setImageResource(question.getImageRes());
                typeText.setText(getString(ResourceUtilActivity.getButtonLabelRes(question.getKey())));
                // Tags come back as the KeySelection parcelables stored in onSaveInstanceState, so
                // clicks after a restore still submit the original choices.
                guessButton1.setTag(savedInstanceState.get(answer1Key));
                guessButton2.setTag(savedInstanceState.get(answer2Key));
                guessButton3.setTag(savedInstanceState.get(answer3Key));
                guessButton4.setTag(savedInstanceState.get(answer4Key));
                guessButton1.setText(savedInstanceState.getCharSequence(answer1TextKey));
                guessButton2.setText(savedInstanceState.getCharSequence(answer2TextKey));
                guessButton3.setText(savedInstanceState.getCharSequence(answer3TextKey));
                guessButton4.setText(savedInstanceState.getCharSequence(answer4TextKey));
                // Keeps the note text's own case, as on a fresh start.
                guessButton1.setTransformationMethod(null);
                guessButton2.setTransformationMethod(null);
                guessButton3.setTransformationMethod(null);
                guessButton4.setTransformationMethod(null);
                guessButton1.setOnClickListener(this);
                guessButton2.setOnClickListener(this);
                guessButton3.setOnClickListener(this);
                guessButton4.setOnClickListener(this);

                // The restore branch repeats updateProgressVisibility's visible/invisible choice
                // without setting indeterminate or max.
                int progressVisibility = View.INVISIBLE;

                if (question.isActive()) {
                    progressVisibility = View.VISIBLE;
                }

                progressBar.setVisibility(progressVisibility);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.quiz_act_fragment, container, false);

        bindViews(v);

        // onAttach normally sets the listener first; this cast from getActivity covers the case
        // where it is still null.
        if (listener == null) {
            listener = (OnQuizFragmentListener) getActivity();
        }

        // On a fresh creation any views already in the frame container are removed before this
        // view is attached. A restore leaves the container as it is.
        if (savedInstanceState == null) {
            container.removeAllViews();
        }

        return v;
    }

    /**
     * The host activity has to implement OnQuizFragmentListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnQuizFragmentListener) {
            listener = (OnQuizFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnQuizFragmentListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are filled before onQuestionShown, so the host reacts with the question already
        // visible.
        populateViews(savedInstanceState);

        if (listener != null)
            listener.onQuestionShown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments, as both hold the question under
        // "question". With neither, question stays null and populateViews shows nothing.
        Bundle args = savedInstanceState;

        if (args == null) {
            if (getArguments() == null) {
                return;
            }

            args = getArguments();
        }

        question = args.getParcelable("question");
    }

    public void setProgressValue(int percent) {
        // An invisible bar, as for an inactive question, ignores updates and keeps its current
        // value.
        if (progressBar != null &&
                progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setProgress(percent);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After onDetach() the listener is null. onAttach or onCreateView sets it again.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Each value is saved under the key populateViews reads back. The button texts are saved
        // too, so the labels return without calling formatNote again.
        savedInstanceState.putParcelable("question", question);
        int valueSave = progressBar.getProgress();
        savedInstanceState.putInt(progressBarKey, valueSave);

        savedInstanceState.putParcelable(answer1Key, (KeySelection) guessButton1.getTag());
        savedInstanceState.putParcelable(answer2Key, (KeySelection) guessButton2.getTag());
        savedInstanceState.putParcelable(answer3Key, (KeySelection) guessButton3.getTag());
        savedInstanceState.putParcelable(answer4Key, (KeySelection) guessButton4.getTag());
        savedInstanceState.putCharSequence(answer1TextKey, guessButton1.getText());
        savedInstanceState.putCharSequence(answer2TextKey, guessButton2.getText());
        savedInstanceState.putCharSequence(answer3TextKey, guessButton3.getText());
        savedInstanceState.putCharSequence(answer4TextKey, guessButton4.getText());
    }

    @Override
    public void onClick(View v) {
        // The tag set in populateViews identifies which answer the tapped button stands for.
        KeySelection selection = (KeySelection) v.getTag();
        submitAnswer(selection);
    }

    /**
     * Implemented by the host. onAnswer receives the tapped selection with its position set, and
     * onQuestionShown follows each onViewCreated.
     */
    public interface OnQuizFragmentListener {

        void onAnswer(KeySelection selection);

        void onQuestionShown();
    }
}
