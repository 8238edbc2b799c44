/*
 * Forwards each layout click to the matching AboutView method and ignores the clicked View.
 * Because that parameter shadows the field, the field is reached as this.view. setView re-points a
 * retained handler at a recreated view.
 */
package com.gmail.springgroveapps.quizapplication.activities.about;

import android.view.View;

public class AboutClickHandler implements AboutPresenter {
    private AboutView view;

    public AboutClickHandler(AboutView view) {
        this.view = view;
    }

    public void setView(AboutView view) {
        this.view = view;
    }

    public void refresh() {
        view.refreshView();
    }

    public void onDeveloperProfileClick(View view) {
        this.view.openDeveloperProfile();
    }

    public void onFeedbackClick(View view) {
        this.view.openConsent();
    }

    public void onEnjoyAppClick(View view) {
        this.view.showEnjoyAppDialog();
    }

    public void onShareClick(View view) {
        this.view.shareApp();
    }
}
