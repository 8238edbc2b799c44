package com.gmail.springgroveapps.quizapplication.activities.settings;

public class SettingsPresenterImpl implements SettingsPresenter {

    private final SettingsView mSettingsView;
    private final ScoreRepository mScoreRepository;

    public SettingsPresenterImpl(SettingsView settingsView, ScoreRepository scoreRepository) {
        mSettingsView = settingsView;
        mScoreRepository = scoreRepository;

    }

    @Override
    public void deleteScores() {
        // No quiz type is chosen here. The start screen's single-quiz delete passes the selected
        // quiz type instead.
        String quizType = null;
        mScoreRepository.deleteScores(quizType, this);
    }

    @Override
    public void onDeleteResult(boolean result) {
        mSettingsView.showDeleteResult(result);
    }

    @Override
    public void detach() {
        // Detaching only cancels the repository load. The view reference is kept.
        mScoreRepository.cancelLoad();
    }
}
