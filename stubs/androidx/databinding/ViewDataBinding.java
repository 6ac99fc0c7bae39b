// Stand-in for androidx.databinding.ViewDataBinding (not served by Maven Central): the base of the
// generated bindings. It maps a layout's views into slots, keeps the root and re-runs the bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;
    private boolean pendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    /** The binding's root view. */
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean hasPendingBindings();

    public abstract void executeBindings();

    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Nothing registers property callbacks on these bindings, so there is nobody to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs the pending bindings on the main thread's next turn. */
    public void requestRebind() {
        if (pendingRebind) {
            return;
        }
        pendingRebind = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            pendingRebind = false;
            executePendingBindings();
        });
    }

    static ViewDataBinding getBinding(View view) {
        return (ViewDataBinding) view.getTag(androidx.databinding.library.R.id.dataBinding);
    }

    /**
     * Fills one slot per view: the root ("layout/..." tag) is slot 0, a "binding_N" tag is slot N,
     * an id listed in viewsWithIds is its listed slot, and an included layout is bound and put in
     * the slot that includes names for it.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings((DataBindingComponent) bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagName = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagName != null && tagName.startsWith("layout")) {
            index = 0;
        } else if (tagName != null && tagName.startsWith("binding_")) {
            index = Integer.parseInt(tagName.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout/") && childTag.endsWith("_0")) {
                    String layoutName = childTag.substring("layout/".length(), childTag.length() - 2);
                    String[] names = includes.layouts[index];
                    int k = names == null ? -1 : java.util.Arrays.asList(names).indexOf(layoutName);
                    if (k >= 0) {
                        bindings[includes.indexes[index][k]] =
                                DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][k]);
                        continue;
                    }
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** For each slot that holds includes: the included layouts' names, slots and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }
}
