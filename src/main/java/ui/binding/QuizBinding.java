/*
 * Base binding for the quiz screen. It exposes the frame layout, ad view and progress bar as final
 * fields, and keeps a QuizPresenter that subclasses store through setQuizPresenter.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.gmail.springgroveapps.quizapplication.activities.quiz.QuizPresenter;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public abstract class QuizBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final PublisherAdView adView;

    public final ProgressBar progressBar;

    /**
     * Set by the subclasses' setQuizPresenter. None of their executeBindings passes reads it.
     */
    protected QuizPresenter mQuizPresenter;

    protected QuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          FrameLayout frameLayout, PublisherAdView adView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.adView = adView;
        this.progressBar = progressBar;
    }

    public abstract void setQuizPresenter(QuizPresenter quizPresenter);

}
