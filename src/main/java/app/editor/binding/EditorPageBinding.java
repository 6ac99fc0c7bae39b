/*
 * Binds the editor page layout, which has no variables: it maps the root and six views found by id
 * into final fields and tags the root with itself. The only state is a dirty flag, set to 1 in the
 * constructor and cleared by the first executeBindings.
 */
package app.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmera.editor.EditorView;

import app.editor.core.EditorIds;

/**
 * Binds the editor page: the picture, its four controls and the container the tools open in. It
 * has no variables, so a binding pass only clears the pending flag.
 */
public class EditorPageBinding extends ViewDataBinding {
    /**
     * Ids come from EditorIds. mapBindings fills a 7-slot array with the root in slot 0 and these
     * six views in slots 1 to 6, which the constructor casts in the same order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(EditorIds.editorView, 1);
        sViewsWithIds.put(EditorIds.editor_back, 2);
        sViewsWithIds.put(EditorIds.editor_save, 3);
        sViewsWithIds.put(EditorIds.editor_draw, 4);
        sViewsWithIds.put(EditorIds.editor_sticker, 5);
        sViewsWithIds.put(EditorIds.toolContainer, 6);
    }

    public final ConstraintLayout rootLayout;
    public final EditorView editorView;
    public final TextView backButton;
    public final TextView saveButton;
    public final TextView drawButton;
    public final TextView stickerButton;
    public final FrameLayout toolContainer;
    public long dirtyFlags = -1L;

    public EditorPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EditorPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there are no observable fields, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the child views are found by id.
        this.rootLayout.setTag(null);
        this.editorView = (EditorView) bindings[1];
        this.backButton = (TextView) bindings[2];
        this.saveButton = (TextView) bindings[3];
        this.drawButton = (TextView) bindings[4];
        this.stickerButton = (TextView) bindings[5];
        this.toolContainer = (FrameLayout) bindings[6];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The rebind request that follows makes hasPendingBindings true until the scheduled
            // pass runs.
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
            return this.dirtyFlags != 0;
        }
    }
}
