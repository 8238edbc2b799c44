/*
 * Runs every dialog type against every answer through a listener that records its calls as
 * strings, then checks the calls and their order. The expected list holds four entries in total,
 * so every other type and answer pair must call nothing.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.feedback.Feedback.Answer;
import app.feedback.Feedback.DialogType;

public class FeedbackTest {

    @Test
    public void handleAnswerRoutes() {
        List<String> calls = new ArrayList<>();
        Feedback feedback = new Feedback.FeedbackBuilder(new FeedbackListener() {
            public void rateApp() { calls.add("rate"); }
            public void sendFeedback(String email, String subject, String missing) {
                calls.add("send " + email + "|" + subject + "|" + missing);
            }
            public void showFeedbackDialog(DialogType type) { calls.add(type.name()); }
        }).setEmail("a@b.c").setSubject("Quiz feedback").setMissingEmailMessage("no mail").build();

        // Types in the outer loop and answers in the inner one fix the order in which the calls
        // are recorded.
        for (DialogType type : DialogType.values()) {
            for (Answer answer : Answer.values()) {
                feedback.handleAnswer(type, answer);
            }
        }
        // types ENJOY, SEND, RATING x answers NO, YES, UNKNOWN, NO_AUTO_PROMPT
        assertEquals(List.of("SEND_FEEDBACK_DIALOG", "HOW_ABOUT_RATING", "send a@b.c|Quiz feedback|no mail", "rate"), calls);
    }
}
