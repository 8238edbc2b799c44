/*
 * Builds a four-choice question for one key. prepareQuestion sets the tag, the prompt key and the
 * result texts. populateAnswers puts the correct key first and three keys with other sharp/flat
 * counts after it, and shuffleAnswers then moves the choices out of that order. The constructor
 * runs all three in order, so getQuestion returns a finished question.
 */
package com.gmail.springgroveapps.quizapplication.activities.quiz;

import app.music.Key;
import app.music.KeySelection;
import app.music.Question;
import app.util.RangeChecker;

import java.util.ArrayList;

class QuestionBuilder {

    private final Key source;
    private final Question question;

    public QuestionBuilder(Key source) {
        this.source = source;
        question = new Question(this.source);
        prepareQuestion();
        populateAnswers();
        shuffleAnswers();
    }

    public Question getQuestion() {
        return question;
    }

    private void populateAnswers() {
        // A copy of the available sharp/flat counts. Each chosen count is removed from it, so that
        // count is no longer offered to the next pickFromList call.
        ArrayList<Integer> choices = new ArrayList<>(Key.getSharpFlatCounts());

        KeySelection[] possibleAnswerResponses = new KeySelection[4];

        for (int i = 0; i < possibleAnswerResponses.length; ++i) {
            int chosenSignature;

            if (i == 0) {
                KeySelection correctResponse = new KeySelection(source);
                correctResponse.setSelected(true);
                possibleAnswerResponses[i] = correctResponse;
                chosenSignature = source.getSharpFlatCount();
            } else {
                chosenSignature = RangeChecker.pickFromList(source.getSharpFlatCount(), choices);
                // Wrong answers keep the source key's accidental and mode and change only the
                // sharp/flat count.
                Key key = new Key(source.getAccidental(), chosenSignature,
                        source.getMode());
                KeySelection incorrectResponse = new KeySelection(key);
                incorrectResponse.setSelected(false);
                possibleAnswerResponses[i] = incorrectResponse;
            }

            // The Integer cast selects List.remove(Object). With a plain int it would call
            // remove(int index) and drop whatever count sits at that position.
            choices.remove((Integer) chosenSignature);
        }

        question.setFirst(possibleAnswerResponses[0]);
        question.setSecond(possibleAnswerResponses[1]);
        question.setThird(possibleAnswerResponses[2]);
        question.setFourth(possibleAnswerResponses[3]);
    }

    private void prepareQuestion()
    {
        question.setTag(source.getSignature());

        // Only "Major" and "Minor" set a prompt key; any other mode leaves it unset.
        if (source.getMode().equals("Major")) {
            question.setKey("questionWhatMajorKey");
        } else if (source.getMode().equals("Minor")) {
            question.setKey("questionWhatMinorKey");
        }

        question.setExplanation("correct_answer");
        question.setHint("wrong_answer");
    }

    private void shuffleAnswers() {
        if (question != null) {
            KeySelection[] selections = {question.getFirst(), question.getSecond(),
                    question.getThird(), question.getFourth()};

            // Index i gets its swap partner from randomBetween(i + 1, 3), e.g. i = 1 asks for 2 to
            // 3. The last index asks for 0 to 2, so no call's bounds include i itself.
            for (int i = 0; i <= selections.length - 1; ++i) {
                int pick;

                if (i == selections.length - 1) {
                    pick = RangeChecker.randomBetween(0, i - 1);
                } else {
                    pick = RangeChecker.randomBetween(i + 1, selections.length - 1);
                }

                KeySelection temp = selections[i];
                selections[i] = selections[pick];
                selections[pick] = temp;
            }

            this.question.setFirst(selections[0]);
            this.question.setSecond(selections[1]);
            this.question.setThird(selections[2]);
            this.question.setFourth(selections[3]);
        }
    }
}
