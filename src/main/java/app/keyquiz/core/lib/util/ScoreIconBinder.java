package app.keyquiz.core.lib.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Puts a key image into an image view, or the clef icon when there is no image.
 */
public class ScoreIconBinder {

    public static void bind(Context context, int imageRes, int clefIconRes, ImageView view) {
        view.setImageDrawable(ContextCompat.getDrawable(context, imageRes != 0 ? imageRes : clefIconRes));
    }
}
