/*
 * Holds the draw tool's views, passed once to the constructor in a fixed order, and the page model
 * that the subclass binds through setPage. The views are final after construction; only the page
 * can change.
 */
package app.editor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.editor.tools.draw.view.DrawView;

import app.editor.core.tools.draw.DrawEditorFragment;

/**
 * Base for the draw tool binding: the views in the order EditorDrawBinding passes them, and the
 * page model.
 */
public abstract class DrawBindingBase extends ViewDataBinding {
    /**
     * Unlike EditorPageBinding, this base keeps no id table; the subclass maps every view and
     * passes it in.
     */
    public final ConstraintLayout eraseToolLayout;
    public final ConstraintLayout drawToolLayout;
    public final ConstraintLayout subLayout;
    public final DrawView drawView;
    public final ConstraintLayout footerLayout;
    /**
     * Back, the five option buttons, colour, draw, erase and save are all ImageViews, so they
     * differ only by their position in the constructor.
     */
    public final ImageView backButton;
    public final ImageView optionButton1;
    public final ImageView optionButton2;
    public final ImageView optionButton3;
    public final ImageView optionButton4;
    public final ImageView optionButton5;
    public final ImageView colorButton;
    public final ImageView drawButton;
    public final ImageView eraseButton;
    public final ImageView saveButton;
    public final RelativeLayout parentLayout;
    public final RecyclerView colorList;
    public final TextView titleText;
    /**
     * Not final, unlike the views, so the model can be replaced after construction.
     */
    public DrawEditorFragment.DrawPageModel page;

    /**
     * Assigns each parameter to the field of the same name. Ten ImageView parameters sit in a row,
     * so a caller that swaps two still compiles but wires buttons to the wrong views.
     */
    public DrawBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout eraseToolLayout, ConstraintLayout drawToolLayout, ConstraintLayout subLayout, DrawView drawView, ConstraintLayout footerLayout, ImageView backButton, ImageView optionButton1, ImageView optionButton2, ImageView optionButton3, ImageView optionButton4, ImageView optionButton5, ImageView colorButton, ImageView drawButton, ImageView eraseButton, ImageView saveButton, RelativeLayout parentLayout, RecyclerView colorList, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.eraseToolLayout = eraseToolLayout;
        this.drawToolLayout = drawToolLayout;
        this.subLayout = subLayout;
        this.drawView = drawView;
        this.footerLayout = footerLayout;
        this.backButton = backButton;
        this.optionButton1 = optionButton1;
        this.optionButton2 = optionButton2;
        this.optionButton3 = optionButton3;
        this.optionButton4 = optionButton4;
        this.optionButton5 = optionButton5;
        this.colorButton = colorButton;
        this.drawButton = drawButton;
        this.eraseButton = eraseButton;
        this.saveButton = saveButton;
        this.parentLayout = parentLayout;
        this.colorList = colorList;
        this.titleText = titleText;
    }

    /**
     * The subclass's setter for the page model that the bindings read.
     */
    public abstract void setPage(DrawEditorFragment.DrawPageModel page);
}
