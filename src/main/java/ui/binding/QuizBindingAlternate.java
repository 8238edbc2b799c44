/*
 * Fills QuizBinding from an inflated layout. mapBindings puts the root, progress bar, ad view and
 * frame layout into slots 0 to 3, and the constructor casts them into fields and marks the binding
 * dirty. setQuizPresenter only stores its argument, and executeBindings only clears the dirty
 * flags, so no view ever changes from a binding pass. hasPendingBindings is true from construction
 * until the first pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gmail.springgroveapps.quizapplication.R;
import com.gmail.springgroveapps.quizapplication.activities.quiz.QuizPresenter;

public class QuizBindingAlternate extends QuizBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBarQuestions, 1);
        sViewsWithIds.put(R.id.adView, 2);
        // progressBar is filled from the view with id progressBarQuestions (slot 1), adView from
        // slot 2, and frameLayout from the id FrameLayout (slot 3).
        sViewsWithIds.put(R.id.FrameLayout, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuizBindingAlternate(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuizBindingAlternate(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.gms.ads.doubleclick.PublisherAdView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings returns true until the queued pass clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
    public void setQuizPresenter(QuizPresenter QuizPresenter) {
        // Stores the presenter without setting a dirty bit or queuing a pass. executeBindings
        // reads no variables, so a rebind would change nothing.
        this.mQuizPresenter = QuizPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock is the whole pass: the snapshot is not used afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
