/*
 * Chooses the binding class for an inflated view by testing its layout id against five layouts in
 * turn. The first match builds a binding over the given component and view.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gmail.springgroveapps.quizapplication.R;

/**
 * Maps each data-bound layout to its binding class. Other layouts give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The checks return at the first match, so each listed id yields exactly one binding.
        // Supporting another layout needs a branch before the final null.
        if (layoutId == R.layout.main_act) {
            return new AdFrameLayoutBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.guide_act) {
            return new AdFrameBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.quiz_act) {
            return new QuizBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.custom_act) {
            return new MainBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.about_act) {
            return new AboutBindingImpl(bindingComponent, view);
        }
        return null;
    }
}
