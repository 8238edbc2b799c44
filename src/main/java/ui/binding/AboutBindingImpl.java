/*
 * Binds the about layout to an AboutClickHandler. Construction maps the inflated views into six
 * slots, clears their binding tags and marks everything dirty. setAboutPresenter stores a handler
 * and sets bit 0x1. executeBindings later takes and clears the dirty bits and, when bit 0x1 or 0x2
 * was set, points each button at a reusable listener that forwards to the handler. mDirtyFlags is
 * the shared state, read and written under synchronized(this), and hasPendingBindings reports
 * whether any bit is still set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler;

public class AboutBindingImpl extends AboutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the ad view has an id entry (slot 5). mapBindings places the root and the four
        // buttons into slots 0 to 4 from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private ui.binding.AboutBindingImpl.OnDeveloperProfileClickListener onDeveloperProfileClickListener;
    /**
     * Each holder is created on the first pass that has a handler, then reused and re-targeted
     * through setTarget on later passes.
     */
    private ui.binding.AboutBindingImpl.OnFeedbackClickListener onFeedbackClickListener;
    private ui.binding.AboutBindingImpl.OnShareClickListener onShareClickListener;
    private ui.binding.AboutBindingImpl.OnEnjoyAppClickListener onEnjoyAppClickListener;

    public AboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a six-element array indexed by slot, 0 to 5, which the private
        // constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the field order. Slot 4 becomes developerProfileButton, 3
        // becomes consentButton, 1 becomes shareButton and 2 becomes enjoyAppButton. Keep this
        // pairing in step with the layout.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.doubleclick.PublisherAdView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Each view is now held in a field, so the binding tags that mapBindings read are cleared.
        this.developerProfileButton.setTag(null);
        this.consentButton.setTag(null);
        this.shareButton.setTag(null);
        this.enjoyAppButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so the binding can be found again from that view.
        setRootTag(root);
        // Starting with the invalidate bit set means the first executeBindings() pass sets all four
        // button listeners, even before any presenter is given.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them, so a pending presenter bit
                // (0x1) is dropped. 0x2 alone still passes the 0x3 mask in executeBindings(), so
                // the buttons are rewired anyway.
                mDirtyFlags = 0x2L;
        }
        // Queues a binding pass rather than running executeBindings at once, so several changes
        // can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Either bit, presenter (0x1) or invalidate (0x2), means executeBindings still has work to
        // do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAboutPresenter(AboutClickHandler AboutPresenter) {
        this.mAboutPresenter = AboutPresenter;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so an earlier invalidate still takes effect.
            mDirtyFlags |= 0x1L;
        }
        // Passes property id 1 to change listeners, then queues the pass that rewires the buttons.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change made while this pass
        // runs sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.binding.AboutBindingImpl.OnDeveloperProfileClickListener aboutPresenterOnDeveloperProfileClickAndroidViewViewOnClickListener = null;
        ui.binding.AboutBindingImpl.OnFeedbackClickListener aboutPresenterOnFeedbackClickAndroidViewViewOnClickListener = null;
        ui.binding.AboutBindingImpl.OnShareClickListener aboutPresenterOnShareClickAndroidViewViewOnClickListener = null;
        com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler aboutPresenter = mAboutPresenter;
        ui.binding.AboutBindingImpl.OnEnjoyAppClickListener aboutPresenterOnEnjoyAppClickAndroidViewViewOnClickListener = null;

        // Example: after setAboutPresenter the flags are 0x1, and 0x1 & 0x3 = 1, so this block
        // runs. With flags 0 it is skipped and the buttons keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler all four locals stay null, so the next block removes every
                // button's click listener.
                if (aboutPresenter != null) {
                    // read aboutPresenter::onDeveloperProfileClick(android.view.View)
                    aboutPresenterOnDeveloperProfileClickAndroidViewViewOnClickListener = (((onDeveloperProfileClickListener == null) ? (onDeveloperProfileClickListener = new OnDeveloperProfileClickListener()) : onDeveloperProfileClickListener).setTarget(aboutPresenter));
                    // read aboutPresenter::onFeedbackClick(android.view.View)
                    aboutPresenterOnFeedbackClickAndroidViewViewOnClickListener = (((onFeedbackClickListener == null) ? (onFeedbackClickListener = new OnFeedbackClickListener()) : onFeedbackClickListener).setTarget(aboutPresenter));
                    // read aboutPresenter::onShareClick(android.view.View)
                    aboutPresenterOnShareClickAndroidViewViewOnClickListener = (((onShareClickListener == null) ? (onShareClickListener = new OnShareClickListener()) : onShareClickListener).setTarget(aboutPresenter));
                    // read aboutPresenter::onEnjoyAppClick(android.view.View)
                    aboutPresenterOnEnjoyAppClickAndroidViewViewOnClickListener = (((onEnjoyAppClickListener == null) ? (onEnjoyAppClickListener = new OnEnjoyAppClickListener()) : onEnjoyAppClickListener).setTarget(aboutPresenter));
                }
        }
        // consentButton receives the onFeedbackClick listener. Each of the other three buttons
        // takes the listener named after it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.developerProfileButton.setOnClickListener(aboutPresenterOnDeveloperProfileClickAndroidViewViewOnClickListener);
            this.consentButton.setOnClickListener(aboutPresenterOnFeedbackClickAndroidViewViewOnClickListener);
            this.shareButton.setOnClickListener(aboutPresenterOnShareClickAndroidViewViewOnClickListener);
            this.enjoyAppButton.setOnClickListener(aboutPresenterOnEnjoyAppClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnDeveloperProfileClickListener implements android.view.View.OnClickListener{
        private com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler value;
        /**
         * Returns this only for a non-null handler, so a null handler leads the caller to pass
         * null to setOnClickListener.
         */
        public ui.binding.AboutBindingImpl.OnDeveloperProfileClickListener setTarget(com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is installed, because setTarget is only
            // called with a non-null handler and returns null otherwise.
            this.value.onDeveloperProfileClick(view);
        }
    }
    /**
     * Forwards clicks to onFeedbackClick. executeBindings installs it on consentButton.
     */
    public static class OnFeedbackClickListener implements android.view.View.OnClickListener{
        private com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler value;
        public ui.binding.AboutBindingImpl.OnFeedbackClickListener setTarget(com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onFeedbackClick(view);
        }
    }
    /**
     * Forwards clicks to onShareClick and is installed on shareButton.
     */
    public static class OnShareClickListener implements android.view.View.OnClickListener{
        private com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler value;
        public ui.binding.AboutBindingImpl.OnShareClickListener setTarget(com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onShareClick(view);
        }
    }
    /**
     * Forwards clicks to onEnjoyAppClick and is installed on enjoyAppButton.
     */
    public static class OnEnjoyAppClickListener implements android.view.View.OnClickListener{
        private com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler value;
        public ui.binding.AboutBindingImpl.OnEnjoyAppClickListener setTarget(com.gmail.springgroveapps.quizapplication.activities.about.AboutClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onEnjoyAppClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
