/*
 * Connects the draw-tool screen's views to a DrawPageModel page so its buttons switch brush mode,
 * pick brush size, save and go back. setPage stores the page and marks it dirty. executeBindings
 * then points five reusable listener objects at that page and attaches them, while the five option
 * buttons get fixed handlers, built once in the constructor, that read the page only when clicked.
 * Each mode listener changes the page fragment's DrawView paint, tool panels and button tints
 * together.
 */
package app.editor.binding;

import android.graphics.BitmapShader;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.editor.EditorPage;
import com.zalmera.editor.tools.draw.view.DrawView;

import app.editor.core.EditorColors;
import app.editor.core.EditorIds;
import app.editor.core.generated.callback.BindingClickListener;
import app.editor.core.tools.draw.DrawEditorFragment;

public class EditorDrawBinding extends DrawBindingBase implements BindingClickListener.DrawPageCallbacks {

    public final ConstraintLayout rootLayout;

    /**
     * The listener objects below are created lazily on the first binding with a page and then
     * reused; each later rebind only swaps the page they hold.
     */
    public BackClickListener backListener;

    public DrawModeClickListener drawListener;

    public EraseModeClickListener eraseListener;

    public PaintModeClickListener paintListener;

    public SaveClickListener saveListener;

    /**
     * Fixed click handlers for the option buttons; each carries its own source id back to
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener clickHandler4;

    public final View.OnClickListener clickHandler2;

    public final View.OnClickListener clickHandler5;

    public final View.OnClickListener clickHandler3;

    public final View.OnClickListener clickHandler1;

    /**
     * Bit 0 means the page changed and bit 1 means the first binding is still due; the -1 lasts
     * only until the constructor sets the mask to 2.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps view ids to bindings-array slots 11 through 18; slots 0 to 10 are left for the root and
     * the ten tagged image views, which mapBindings fills from their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(EditorIds.rl_parent, 11);
        sViewsWithIds.put(EditorIds.drawView, 12);
        sViewsWithIds.put(EditorIds.clSub, 13);
        sViewsWithIds.put(EditorIds.rv_color, 14);
        sViewsWithIds.put(EditorIds.clSizeOption, 15);
        sViewsWithIds.put(EditorIds.clDrawOption, 16);
        sViewsWithIds.put(EditorIds.editor_tool_footer, 17);
        sViewsWithIds.put(EditorIds.tvTitle, 18);
    }

    public EditorDrawBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private EditorDrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands every mapped view to the base class by slot; each cast must match the view type in
        // the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[13], (DrawView) bindings[12], (ConstraintLayout) bindings[17], (ImageView) bindings[10], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[8], (RelativeLayout) bindings[11], (RecyclerView) bindings[14], (TextView) bindings[18]);
        this.saveButton.setTag(null);
        this.optionButton1.setTag(null);
        this.optionButton2.setTag(null);
        this.optionButton3.setTag(null);
        this.optionButton4.setTag(null);
        this.optionButton5.setTag(null);
        this.eraseButton.setTag(null);
        this.backButton.setTag(null);
        this.drawButton.setTag(null);
        this.colorButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each handler's number is the source id passed back on click and is also the brush size
        // applied; clickHandler3, for example, leads to setBrushSize(3).
        this.clickHandler4 = new BindingClickListener(this, 4);
        this.clickHandler2 = new BindingClickListener(this, 2);
        this.clickHandler5 = new BindingClickListener(this, 5);
        this.clickHandler3 = new BindingClickListener(this, 3);
        this.clickHandler1 = new BindingClickListener(this, 1);
        synchronized (this) {
            // Only bit 1 is set here, so the first executeBindings attaches the option handlers
            // and runs the mode-listener step even if no page has been set yet.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object value, int fieldId) {
        return false;
    }

    @Override
    public void setPage(DrawEditorFragment.DrawPageModel page) {
        this.page = page;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the mask under the lock means a setPage that arrives during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DrawEditorFragment.DrawPageModel page = this.page;
        // These stay null when there is no page, so the attach step below then removes the mode
        // buttons' listeners rather than leaving ones that point at an old page.
        PaintModeClickListener paintListenerValue = null;
        BackClickListener backListenerValue = null;
        DrawModeClickListener drawListenerValue = null;
        EraseModeClickListener eraseListenerValue = null;
        SaveClickListener saveListenerValue = null;
        // bit 0: page changed, bit 1: initial binding
        if (((dirtyFlags & 3) != 0) && page != null) {
            PaintModeClickListener paintModeClickListener = this.paintListener;
            if (paintModeClickListener == null) {
                paintModeClickListener = new PaintModeClickListener();
                this.paintListener = paintModeClickListener;
            }
            paintModeClickListener.value = page;
            paintListenerValue = paintModeClickListener;
            BackClickListener backClickListener = this.backListener;
            if (backClickListener == null) {
                backClickListener = new BackClickListener();
                this.backListener = backClickListener;
            }
            backClickListener.value = page;
            backListenerValue = backClickListener;
            EraseModeClickListener eraseModeClickListener = this.eraseListener;
            if (eraseModeClickListener == null) {
                eraseModeClickListener = new EraseModeClickListener();
                this.eraseListener = eraseModeClickListener;
            }
            eraseModeClickListener.value = page;
            eraseListenerValue = eraseModeClickListener;
            DrawModeClickListener drawModeClickListener = this.drawListener;
            if (drawModeClickListener == null) {
                drawModeClickListener = new DrawModeClickListener();
                this.drawListener = drawModeClickListener;
            }
            drawModeClickListener.value = page;
            drawListenerValue = drawModeClickListener;
            SaveClickListener saveClickListener = this.saveListener;
            if (saveClickListener == null) {
                saveClickListener = new SaveClickListener();
                this.saveListener = saveClickListener;
            }
            saveClickListener.value = page;
            saveListenerValue = saveClickListener;
        }
        // Runs on a page change and on the first pass alike, since either can change which page
        // the five mode buttons act on.
        if ((dirtyFlags & 3) != 0) {
            this.saveButton.setOnClickListener(saveListenerValue);
            this.eraseButton.setOnClickListener(paintListenerValue);
            this.backButton.setOnClickListener(backListenerValue);
            this.drawButton.setOnClickListener(drawListenerValue);
            this.colorButton.setOnClickListener(eraseListenerValue);
        }
        // Option handlers never change after construction and look the page up only when clicked,
        // so they are attached on the first pass and skipped on later page changes.
        if ((dirtyFlags & 2) != 0) {
            this.optionButton1.setOnClickListener(this.clickHandler1);
            this.optionButton2.setOnClickListener(this.clickHandler2);
            this.optionButton3.setOnClickListener(this.clickHandler3);
            this.optionButton4.setOnClickListener(this.clickHandler4);
            this.optionButton5.setOnClickListener(this.clickHandler5);
        }
    }

    /**
     * Option button n (source id n) sets brush size n on the page's draw view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reading the page at click time lets handlers made once in the constructor follow later
        // setPage calls; a click while no page is set does nothing.
        DrawEditorFragment.DrawPageModel page = this.page;
        if (page != null) {
            page.fragment.binding.drawView.setBrushSize(sourceId);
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
     * Copies the DrawView's final bitmap into the editor page's editor view; value is set before
     * the listener is attached, and the cast requires editorPage to be an EditorPage.
     */
    public static class SaveClickListener implements View.OnClickListener {
        public DrawEditorFragment.DrawPageModel value;

        @Override
        public void onClick(View arg0) {
            ((EditorPage) this.value.editorPage).binding.editorView.applyBitmap(this.value.fragment.binding.drawView.getFinalBitmap());
        }
    }

    public static class DrawModeClickListener implements View.OnClickListener {
        public DrawEditorFragment.DrawPageModel value;

        @Override
        public void onClick(View view) {
            DrawView drawView = this.value.fragment.binding.drawView;
            // Removing the transfer mode makes the paint draw normally, and the shader paint now
            // samples the layer bitmap, with CLAMP repeating edge pixels outside its bounds.
            drawView.paint.setXfermode(null);
            drawView.shaderPaint.setShader(new BitmapShader(drawView.layerBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Shows the draw tool panel and hides the erase one, then gives the draw button the
            // selection tint and the other two the normal icon color, so only one looks selected.
            this.value.fragment.binding.eraseToolLayout.setVisibility(View.INVISIBLE);
            this.value.fragment.binding.drawToolLayout.setVisibility(View.VISIBLE);
            this.value.fragment.binding.drawButton.setColorFilter(this.value.fragment.getResources().getColor(EditorColors.editor_selection), PorterDuff.Mode.SRC_IN);
            this.value.fragment.binding.eraseButton.setColorFilter(this.value.fragment.getResources().getColor(EditorColors.editor_icon_iconColor), PorterDuff.Mode.SRC_IN);
            this.value.fragment.binding.colorButton.setColorFilter(this.value.fragment.getResources().getColor(EditorColors.editor_icon_iconColor), PorterDuff.Mode.SRC_IN);
        }
    }

    public static class EraseModeClickListener implements View.OnClickListener {
        public DrawEditorFragment.DrawPageModel value;

        @Override
        public void onClick(View view) {
            DrawView drawView = this.value.fragment.binding.drawView;
            // The CLEAR transfer mode makes the paint wipe pixels to transparent wherever it
            // draws, and the shader paint now samples the source bitmap instead of the layer.
            drawView.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            drawView.shaderPaint.setShader(new BitmapShader(drawView.sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            this.value.fragment.binding.eraseToolLayout.setVisibility(View.INVISIBLE);
            this.value.fragment.binding.drawToolLayout.setVisibility(View.VISIBLE);
            // Same panel visibility as draw mode, but the selection tint goes to the color button
            // while the draw and erase buttons get the normal icon color.
            this.value.fragment.binding.drawButton.setColorFilter(this.value.fragment.getResources().getColor(EditorColors.editor_icon_iconColor), PorterDuff.Mode.SRC_IN);
            this.value.fragment.binding.eraseButton.setColorFilter(this.value.fragment.getResources().getColor(EditorColors.editor_icon_iconColor), PorterDuff.Mode.SRC_IN);
            this.value.fragment.binding.colorButton.setColorFilter(this.value.fragment.getResources().getColor(EditorColors.editor_selection), PorterDuff.Mode.SRC_IN);
        }
    }

    public static class BackClickListener implements View.OnClickListener {
        public DrawEditorFragment.DrawPageModel value;

        /**
         * Hands control to the editor page's own back handling; the cast requires value.editorPage
         * to be an EditorPage.
         */
        @Override
        public void onClick(View view) {
            ((EditorPage) this.value.editorPage).onBackPressed();
        }
    }

    public static class PaintModeClickListener implements View.OnClickListener {
        public DrawEditorFragment.DrawPageModel value;

        @Override
        public void onClick(View view) {
            // Sets up the paint exactly as draw mode does; this mode differs only in which panel
            // is visible and which button is tinted.
            DrawView drawView = this.value.fragment.binding.drawView;
            drawView.paint.setXfermode(null);
            drawView.shaderPaint.setShader(new BitmapShader(drawView.layerBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Opposite of draw mode: the erase tool panel is shown, the draw tool panel hidden,
            // and the erase button alone gets the selection tint.
            this.value.fragment.binding.eraseToolLayout.setVisibility(View.VISIBLE);
            this.value.fragment.binding.drawToolLayout.setVisibility(View.INVISIBLE);
            this.value.fragment.binding.drawButton.setColorFilter(this.value.fragment.getResources().getColor(EditorColors.editor_icon_iconColor), PorterDuff.Mode.SRC_IN);
            this.value.fragment.binding.eraseButton.setColorFilter(this.value.fragment.getResources().getColor(EditorColors.editor_selection), PorterDuff.Mode.SRC_IN);
            this.value.fragment.binding.colorButton.setColorFilter(this.value.fragment.getResources().getColor(EditorColors.editor_icon_iconColor), PorterDuff.Mode.SRC_IN);
        }
    }
}
