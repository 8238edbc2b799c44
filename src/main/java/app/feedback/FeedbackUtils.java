/*
 * Carries out the listener actions with Android intents: opening the store page, composing an
 * email, or showing the next feedback dialog.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.gmail.springgroveapps.quizapplication.R;

public class FeedbackUtils {

    public static void openPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start an activity from a Context that is not itself an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(context.getString(R.string.GooglePlayAndroidLink)));
        context.startActivity(intent);
    }

    public static void sendFeedbackEmail(Context context, PackageManager packageManager, String email,
                                         String subject, String missingEmailMessage) {

        // A null or empty address does nothing at all, not even the toast.
        if (email != null && !email.isEmpty()) {
            String[] addresses = {email};

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A bare mailto: URI with ACTION_SENDTO limits matches to email apps; the recipient
            // and subject travel as extras.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, addresses);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // With no app to handle the intent, the caller's message is shown instead, and
            // startActivity is never reached, so ActivityNotFoundException cannot arise here.
            if (intent.resolveActivity(packageManager) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, missingEmailMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void showFeedbackDialog(FragmentManager fm, Feedback.DialogType dialogType) {
        // The type crosses the fragment's Bundle as its ordinal and is mapped back with
        // DialogType.values().
        FeedbackDialogFragment dialog = FeedbackDialogFragment.newInstance(dialogType.ordinal());
        dialog.show(fm, "feedback");
    }

}
