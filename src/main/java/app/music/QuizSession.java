/*
 * Holds one quiz attempt: a name, the answer and target keys, progress for two rounds, and correct
 * and complete flags, all read and replaced through plain getters and setters.
 */
package app.music;

public class QuizSession {
    private String name;
    private Key answerKey;
    private Key targetKey;
    private QuizProgress firstRound;
    private QuizProgress secondRound;
    private boolean correct = false;
    private boolean complete = false;

    /**
     * Starts with empty QuizProgress and Key objects so getters return non-null values before any
     * setter runs; a default Key formats to an empty string.
     */
    public QuizSession() {
        this.firstRound = new QuizProgress();
        this.secondRound = new QuizProgress();
        this.answerKey = new Key();
        this.targetKey = new Key();
    }

    public void setAnswerKey(Key answerKey) {
        this.answerKey = answerKey;
    }

    public void setFirstRound(QuizProgress firstRound) {
        this.firstRound = firstRound;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public Key getAnswerKey() {
        return this.answerKey;
    }

    public void setTargetKey(Key targetKey) {
        this.targetKey = targetKey;
    }

    public void setSecondRound(QuizProgress secondRound) {
        this.secondRound = secondRound;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public Key getTargetKey() {
        return this.targetKey;
    }

    /**
     * Returns the answer key's stored note from setNote, not the name formatNote derives from its
     * signature.
     */
    public String getKeyName() {
        return this.answerKey.getNote();
    }

    public QuizProgress getFirstRound() {
        return this.firstRound;
    }

    public QuizProgress getSecondRound() {
        return this.secondRound;
    }

    public boolean getCorrect() {
        return this.correct;
    }

    public boolean getComplete() {
        return this.complete;
    }
}
