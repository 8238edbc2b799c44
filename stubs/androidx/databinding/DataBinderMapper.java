// Stand-in for the androidx data-binding runtime (not served here): the app's generated mapper
// from a layout to its binding class extends this.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
