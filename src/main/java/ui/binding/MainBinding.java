/*
 * Base binding for the main screen. It exposes the ad view, the root constraint layout, a frame
 * layout and a bottom navigation view as final fields set once in the constructor. It has no bound
 * variables, so callers use it only to reach these views without lookups.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {

    public final PublisherAdView adView;

    public final ConstraintLayout constraintLayout;

    public final FrameLayout frameLayout;

    public final BottomNavigationView navigationView;

    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          PublisherAdView adView, ConstraintLayout constraintLayout,
                          FrameLayout frameLayout, BottomNavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.navigationView = navigationView;
    }

}
