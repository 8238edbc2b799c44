package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Base for the About layout binding. It exposes the ad view and the four buttons, and holds the
 * click handler that the implementation wires onto those buttons.
 */
public abstract class AboutBinding extends ViewDataBinding {

    public final PublisherAdView adView;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final Button fourthButton;

    protected AboutClickHandler mAboutPresenter;

    protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           PublisherAdView adView, Button firstButton, Button secondButton,
                           Button thirdButton, Button fourthButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    /**
     * Implementations store the handler and route each button's click to one of its methods.
     */
    public abstract void setAboutPresenter(AboutClickHandler aboutPresenter);

}
