/*
 * Connects the sticker-tool screen's save and back buttons to a StickerPageModel page. setPage
 * stores the page and sets bit 0 of a dirty mask kept under this object's lock. executeBindings
 * then reuses two listener objects, points them at the page and attaches them, or detaches both
 * when the page is null. Save writes the fragment's result bitmap into the editor page's editor
 * view, and back hands control to the editor page.
 */
package app.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.editor.EditorPage;
import com.xiaopo.flying.sticker.StickerView;

import app.editor.core.EditorIds;
import app.editor.core.tools.sticker.StickerEditorFragment;

public class EditorStickerBinding extends StickerBindingBase {

    public final ConstraintLayout rootLayout;

    public BackClickListener backListener;

    public SaveClickListener saveListener;

    /**
     * Bit 0 marks a page change and bit 1 the pending first pass; the constructor replaces the
     * initial -1 with 2.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps view ids to slots 3 through 9; mapBindings fills slot 0 with the root and slots 1 and 2
     * with the two tagged buttons, whose tags are cleared afterwards.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(EditorIds.rl_parent, 3);
        sViewsWithIds.put(EditorIds.ivOriginal, 4);
        sViewsWithIds.put(EditorIds.stickerView, 5);
        sViewsWithIds.put(EditorIds.toolLayout, 6);
        sViewsWithIds.put(EditorIds.rv_sticker, 7);
        sViewsWithIds.put(EditorIds.editor_tool_footer, 8);
        sViewsWithIds.put(EditorIds.tvTitle, 9);
    }

    public EditorStickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private EditorStickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base class in its parameter order; each cast must match the view type in
        // the layout.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[8], (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (ConstraintLayout) bindings[3], (RecyclerView) bindings[7], (StickerView) bindings[5], (ConstraintLayout) bindings[6], (TextView) bindings[9]);
        this.saveButton.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Setting only bit 1 makes the first executeBindings run the attach step even if
            // setPage was never called.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object value, int fieldId) {
        return false;
    }

    @Override
    public void setPage(StickerEditorFragment.StickerPageModel page) {
        // Passing null here detaches both listeners on the next pass rather than leaving them
        // bound to the old page.
        this.page = page;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask in one locked step keeps a setPage that lands during the
        // pass from being dropped; it sets a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StickerEditorFragment.StickerPageModel page = this.page;
        // With these null defaults, a pass with no page calls setOnClickListener(null) on both
        // buttons.
        BackClickListener backListenerValue = null;
        SaveClickListener saveListenerValue = null;
        // bit 0: page changed, bit 1: initial binding
        if (((dirtyFlags & 3) != 0) && page != null) {
            BackClickListener backClickListener = this.backListener;
            if (backClickListener == null) {
                backClickListener = new BackClickListener();
                this.backListener = backClickListener;
            }
            backClickListener.value = page;
            backListenerValue = backClickListener;
            SaveClickListener saveClickListener = this.saveListener;
            if (saveClickListener == null) {
                saveClickListener = new SaveClickListener();
                this.saveListener = saveClickListener;
            }
            saveClickListener.value = page;
            saveListenerValue = saveClickListener;
        }
        if ((dirtyFlags & 3) != 0) {
            this.saveButton.setOnClickListener(saveListenerValue);
            this.backButton.setOnClickListener(backListenerValue);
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

    /**
     * Value is set before the listener is attached, so a click always finds a page; the cast
     * requires editorPage to be an EditorPage.
     */
    public static class SaveClickListener implements View.OnClickListener {
        public StickerEditorFragment.StickerPageModel value;

        @Override
        public void onClick(View arg0) {
            ((EditorPage) this.value.editorPage).binding.editorView.applyBitmap(this.value.fragment.getResultBitmap());
        }
    }

    public static class BackClickListener implements View.OnClickListener {
        public StickerEditorFragment.StickerPageModel value;

        @Override
        public void onClick(View view) {
            ((EditorPage) this.value.editorPage).onBackPressed();
        }
    }
}
