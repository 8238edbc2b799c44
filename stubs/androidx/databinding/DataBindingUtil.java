// Stand-in for the androidx data-binding runtime (not served here). Like the real build tool's
// output, the layout-to-binding map is the app's own class, found under a fixed name.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final String MAPPER = "ui.binding.DataBinderMapperImpl";

    /**
     * Sets the activity's layout and returns the binding of that layout.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        try {
            DataBinderMapper mapper = (DataBinderMapper) Class.forName(MAPPER).getDeclaredConstructor().newInstance();
            return (T) mapper.getDataBinder(null, content.getChildAt(0), layoutId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no data binder mapper " + MAPPER, e);
        }
    }
}
