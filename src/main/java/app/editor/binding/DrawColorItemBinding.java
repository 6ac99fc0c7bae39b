/*
 * Binds one palette swatch layout to its two image views and root layout; there are no variables
 * to bind. The public constructor maps the view tree into three slots and hands them to the
 * private one. That constructor clears the root's layout tag, registers the binding on the root
 * and schedules one pass, which executeBindings runs only to clear the dirty flag.
 */
package app.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.core.EditorIds;

public class DrawColorItemBinding extends PaletteItemBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(EditorIds.iv_draw_color_selected, 1);
        sViewsWithIds.put(EditorIds.iv_draw_color, 2);
    }

    public DrawColorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DrawColorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (iv_draw_color) becomes drawColor and slot 1 (iv_draw_color_selected) becomes
        // drawColorSelected, following the id table above, while slot 0 is the root layout.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object value, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
