package com.gmail.springgroveapps.quizapplication.activities.about;

/**
 * Marker type for the presenter of the {@link AboutActivity}.
 */
public interface AboutPresenter {

}
