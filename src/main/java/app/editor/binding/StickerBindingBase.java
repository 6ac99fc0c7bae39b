/*
 * Holds the sticker tool's views, passed once to the constructor in a fixed order, and the page
 * model that the subclass binds through setPage.
 */
package app.editor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;

import app.editor.core.tools.sticker.StickerEditorFragment;

/**
 * Base for the sticker tool binding: the views in the order EditorStickerBinding passes them, and
 * the page model.
 */
public abstract class StickerBindingBase extends ViewDataBinding {
    public final ConstraintLayout footerLayout;
    public final ImageView backButton;
    public final ImageView saveButton;
    public final ImageView originalImage;
    public final ConstraintLayout parentLayout;
    public final RecyclerView stickerList;
    public final StickerView stickerView;
    public final ConstraintLayout toolLayout;
    public final TextView titleText;
    /**
     * Not final, unlike the views, so the model can be replaced after construction.
     */
    public StickerEditorFragment.StickerPageModel page;

    /**
     * Assigns each parameter to the field of the same name. footerLayout, parentLayout and
     * toolLayout share a type, as do the three ImageViews, so swapped arguments compile but bind
     * the wrong views.
     */
    public StickerBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout footerLayout, ImageView backButton, ImageView saveButton, ImageView originalImage, ConstraintLayout parentLayout, RecyclerView stickerList, StickerView stickerView, ConstraintLayout toolLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.footerLayout = footerLayout;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.originalImage = originalImage;
        this.parentLayout = parentLayout;
        this.stickerList = stickerList;
        this.stickerView = stickerView;
        this.toolLayout = toolLayout;
        this.titleText = titleText;
    }

    /**
     * The subclass's setter for the model that the bindings read.
     */
    public abstract void setPage(StickerEditorFragment.StickerPageModel page);
}
