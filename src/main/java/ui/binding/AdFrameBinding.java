/*
 * Base binding for a layout holding an ad view and a frame layout. The constructor stores both in
 * final fields for direct access, and there are no bound variables.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

public abstract class AdFrameBinding extends ViewDataBinding {

    public final PublisherAdView adView;

    public final FrameLayout frameLayout;

    protected AdFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             PublisherAdView adView, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.frameLayout = frameLayout;
    }

}
