/*
 * Starts the start screen at a fixed phone size and prints what a user would see. It prints the
 * title, then each list row's key name with its star rating when the rating bar is shown, then the
 * options menu titles.
 */
package com.gmail.springgroveapps.quizapplication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.gmail.springgroveapps.quizapplication.activities.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as its launcher does and prints the start screen. Not a test (it asserts
 * nothing); run it with: mvn -B -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RunApp {

    @Test
    public void start() {
        // Inline AsyncTask work and an idle looper let the list fill before it is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvItems);
        System.out.println("== " + activity.getTitle());
        // Only rows laid out as children are printed, so the screen size set above limits how many
        // appear.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.itemKeyNameText);
            RatingBar stars = list.getChildAt(i).findViewById(R.id.rbLevel);
            System.out.println(label.getText() + (stars.isShown() ? "  [" + stars.getRating() + " stars]" : ""));
        }
        // A standalone MenuBuilder lets the options menu be created and read without an action
        // bar.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        System.out.println("== menu");
        for (int i = 0; i < menu.size(); i++) {
            System.out.println(menu.getItem(i).getTitle());
        }
    }
}
