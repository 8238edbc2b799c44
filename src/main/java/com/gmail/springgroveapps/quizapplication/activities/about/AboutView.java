/*
 * Callbacks the About handler invokes on its screen for actions.
 */
package com.gmail.springgroveapps.quizapplication.activities.about;

public interface AboutView {

    void refreshView();

    void showEnjoyAppDialog();

    void shareApp();

    void openDeveloperProfile();

    void openConsent();

}
