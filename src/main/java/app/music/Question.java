/*
 * Parcelable quiz question holding a topic Key, a key string, an image tag, four KeySelection
 * answer options, explanation and hint text, and result state (correct, points, bonus, active). A
 * Parcel is read by position, so writeToParcel and the private Parcel constructor must keep the
 * same field order and types. getOptions wraps the question in a KeySelectionList. Image and clef
 * icons come from ResourceUtilActivity lookups keyed by tag and by the topic's note.
 */
package app.music;

import android.os.Parcel;
import android.os.Parcelable;

import com.gmail.springgroveapps.quizapplication.activities.common.ResourceUtilActivity;

import java.util.ArrayList;

public class Question implements Parcelable {

    private String key;
    private String tag;
    /**
     * Final and set only by the constructors.
     */
    private final Key topic;
    private String explanation;

    private String hint;

    /**
     * Package-private, so classes in this package such as KeySelectionList can read the options
     * directly.
     */
    KeySelection first;
    KeySelection second;
    KeySelection third;
    KeySelection fourth;
    private boolean correct;
    private int points;
    private int bonus;
    /**
     * New questions start active, not correct, and with zero points and bonus.
     */
    private boolean active = true;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Booleans travel as bytes, where
     * any non-zero byte means true.
     */
    private Question(Parcel in) {
        this.key = in.readString();
        this.tag = in.readString();
        this.topic = in.readParcelable(Key.class.getClassLoader());
        this.first = in.readParcelable(KeySelection.class.getClassLoader());
        this.second = in.readParcelable(KeySelection.class.getClassLoader());
        this.third = in.readParcelable(KeySelection.class.getClassLoader());
        this.fourth = in.readParcelable(KeySelection.class.getClassLoader());
        this.explanation = in.readString();
        this.hint = in.readString();
        this.correct = in.readByte() != 0;
        this.points = in.readInt();
        this.bonus = in.readInt();
        this.active = in.readByte() != 0;
    }

    public Question(Key topic) {
        this.topic = topic;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setSecond(KeySelection second) {
        this.second = second;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCorrect() {
        return correct;
    }

    public int getClefIconRes() {
        // Requires a non-null topic, since its note picks the clef icon.
        return ResourceUtilActivity.getClefIconRes(topic.getNote());
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getImageRes() {
        // The tag must be a key in the image map, because the looked-up Integer is unboxed to int.
        return ResourceUtilActivity.getImageResourceMap().get(tag);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setFirst(KeySelection first) {
        this.first = first;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setFourth(KeySelection fourth) {
        this.fourth = fourth;
    }

    public KeySelection getFirst() {
        return first;
    }

    public KeySelection getFourth() {
        return fourth;
    }

    public KeySelection getSecond() {
        return second;
    }

    public KeySelection getThird() {
        return third;
    }

    public void setThird(KeySelection third) {
        this.third = third;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getHint() {
        return hint;
    }

    public String getKey() {
        return key;
    }

    public Key getTopic() {
        return topic;
    }

    public int getPoints() {
        return points;
    }

    public int getBonus() {
        return bonus;
    }

    public boolean isActive() {
        return active;
    }

    public ArrayList<KeySelection> getOptions() {
        // Builds a new KeySelectionList from this question on every call.
        return new KeySelectionList(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.tag);
        dest.writeParcelable(this.topic, flags);
        dest.writeParcelable(this.first, flags);
        dest.writeParcelable(this.second, flags);
        dest.writeParcelable(this.third, flags);
        dest.writeParcelable(this.fourth, flags);
        dest.writeString(this.explanation);
        dest.writeString(this.hint);
        // Booleans are written as 1 or 0, matching the byte reads in the constructor.
        dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
        dest.writeInt(this.points);
        dest.writeInt(this.bonus);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds a Question through the private Parcel constructor.
     */
    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
