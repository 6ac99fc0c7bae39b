/*
 * Binds one meme template row with no variables; the flag only records whether the first binding
 * pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.zalmera.mememaker.R;

/**
 * Binds adapter_meme. It has no variables, so a binding pass only clears the pending flag.
 */
public class AdapterMemeBinding extends AdapterMemeBindingBase {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is selectedMark and slot 2 the thumbnail, matching the base constructor's
        // argument order; slot 0 of the 3-slot array is the root.
        sViewsWithIds.put(R.id.selectedMark, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
    }
    public long dirtyFlags = -1L;

    public AdapterMemeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdapterMemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flag ends the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
