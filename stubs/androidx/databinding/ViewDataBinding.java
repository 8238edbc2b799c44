// Stand-in for the androidx data-binding runtime (not served here): maps a layout's views into
// binding slots and runs the generated bindings at once.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    /**
     * Slot 0 holds the root, the slots of viewsWithIds hold the views with those ids, and slot N
     * holds the view tagged "binding_N".
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapViews(root, bindings, viewsWithIds);
        bindings[0] = root;
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = view;
        }
        int slot = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (view.getId() != View.NO_ID && slot >= 0) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected void setRootTag(View root) {
        root.setTag(this);
    }

    /**
     * Runs the pending bindings now.
     */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /**
     * No observers are registered in this stand-in, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public static class IncludedLayouts {
    }
}
