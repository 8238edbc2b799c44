/*
 * Settings presenter: starts score deletion, relays its result, cancels work.
 */
package com.gmail.springgroveapps.quizapplication.activities.settings;

public interface SettingsPresenter {

    void deleteScores();
    void onDeleteResult(boolean result);
    void detach();
}
