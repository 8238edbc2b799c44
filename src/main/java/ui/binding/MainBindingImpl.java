/*
 * Fills MainBinding from an inflated layout. mapBindings gathers four views, with the root in slot
 * 0 serving as constraintLayout. The constructor clears the root's tag, tags the root with the
 * binding and marks it dirty. executeBindings only zeroes the flags, because no variables are
 * bound.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gmail.springgroveapps.quizapplication.R;

public class MainBindingImpl extends MainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        // navigationView comes from the view with id navigation (slot 3). The root has no entry
        // and lands in slot 0.
        sViewsWithIds.put(R.id.navigation, 3);
    }

    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.doubleclick.PublisherAdView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            );
        // constraintLayout is the root itself, so its binding tag is cleared before setRootTag
        // sets the root's binding tag.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which keeps hasPendingBindings true until the next executeBindings
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A pass only takes and clears the flags under the lock; no views are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
