/*
 * Base type for the about screen's binding. The constructor fills final fields for the ad view and
 * four buttons once. It also holds a click handler, which a subclass stores through
 * setAboutPresenter and later turns into the buttons' click listeners.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public abstract class AboutBinding extends ViewDataBinding {

    public final PublisherAdView adView;

    public final Button developerProfileButton;

    public final Button consentButton;

    public final Button shareButton;

    public final Button enjoyAppButton;

    /**
     * Written by the subclass's setAboutPresenter and read when a binding pass runs. It stays null
     * until a handler is given.
     */
    protected AboutClickHandler mAboutPresenter;

    protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           PublisherAdView adView, Button developerProfileButton,
                           Button consentButton, Button shareButton, Button enjoyAppButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.developerProfileButton = developerProfileButton;
        this.consentButton = consentButton;
        this.shareButton = shareButton;
        this.enjoyAppButton = enjoyAppButton;
    }

    public abstract void setAboutPresenter(AboutClickHandler aboutPresenter);

}
