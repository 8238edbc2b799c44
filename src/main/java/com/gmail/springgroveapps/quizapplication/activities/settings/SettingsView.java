/*
 * View callback that shows the outcome of a score deletion.
 */
package com.gmail.springgroveapps.quizapplication.activities.settings;

public interface SettingsView {
    void showDeleteResult(boolean result);
}
