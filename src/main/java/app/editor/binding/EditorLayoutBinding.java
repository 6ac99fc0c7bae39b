/*
 * Holds final references to the views of an editor tool layout, set once by the constructor so
 * that subclasses and callers can use them directly. A concrete subclass supplies every view in
 * constructor order and implements setPresenter to attach a ColorPresenter.
 */
package app.editor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;

import app.editor.core.tools.text.presenter.ColorPresenter;

public abstract class EditorLayoutBinding extends ViewDataBinding {

    /**
     * This class never assigns the presenter; setPresenter is abstract.
     */
    public ColorPresenter presenter;

    public final ConstraintLayout layoutTop;

    public final ConstraintLayout layoutSizeOption;

    public final ConstraintLayout layoutSub;

    public final ConstraintLayout layoutDrawOption;

    public final ImageView imageBack;

    public final ImageView imageSave;

    public final ImageView imageDrawMode;

    public final ImageView imageEraseMode;

    public final ImageView imagePaintMode;

    public final ImageView imageSizeUp;

    public final ImageView imageSizeDown;

    public final ImageView imageOpacityUp;

    public final ImageView imageOpacityDown;

    public final ImageView imageFill;

    public final ImageView imageClear;

    public final ImageView imageUndo;

    public final ConstraintLayout layoutBottom;

    public final RecyclerView listSizes;

    public final RecyclerView listColors;

    public final RecyclerView listStickers;

    public final SeekBar seekBarSize;

    public final SeekBar seekBarOpacity;

    public final StickerView stickerView;

    public final ConstraintLayout layoutStickerTool;

    public final TextView textTitle;

    public final TextView textSize;

    public final TextView textOpacity;

    public final TextView textColor;

    public final TextView textLabel;

    /**
     * Arguments are stored by position with no checks; many share a type, so a subclass that
     * passes two ConstraintLayouts or ImageViews in swapped order still compiles and binds the
     * wrong views.
     */
    public EditorLayoutBinding(Object bindingComponent, View root, int i, ConstraintLayout layoutTop, ConstraintLayout layoutSizeOption, ConstraintLayout layoutSub, ConstraintLayout layoutDrawOption, ImageView imageBack, ImageView imageSave, ImageView imageDrawMode, ImageView imageEraseMode, ImageView imagePaintMode, ImageView imageSizeUp, ImageView imageSizeDown, ImageView imageOpacityUp, ImageView imageOpacityDown, ImageView imageFill, ImageView imageClear, ImageView imageUndo, ConstraintLayout layoutBottom, RecyclerView listSizes, RecyclerView listColors, RecyclerView listStickers, SeekBar seekBarSize, SeekBar seekBarOpacity, StickerView stickerView, ConstraintLayout layoutStickerTool, TextView textTitle, TextView textSize, TextView textOpacity, TextView textColor, TextView textLabel) {
        // The binding component and the local field count i go to ViewDataBinding unchanged.
        super(bindingComponent, root, i);
        this.layoutTop = layoutTop;
        this.layoutSizeOption = layoutSizeOption;
        this.layoutSub = layoutSub;
        this.layoutDrawOption = layoutDrawOption;
        this.imageBack = imageBack;
        this.imageSave = imageSave;
        this.imageDrawMode = imageDrawMode;
        this.imageEraseMode = imageEraseMode;
        this.imagePaintMode = imagePaintMode;
        this.imageSizeUp = imageSizeUp;
        this.imageSizeDown = imageSizeDown;
        this.imageOpacityUp = imageOpacityUp;
        this.imageOpacityDown = imageOpacityDown;
        this.imageFill = imageFill;
        this.imageClear = imageClear;
        this.imageUndo = imageUndo;
        this.layoutBottom = layoutBottom;
        this.listSizes = listSizes;
        this.listColors = listColors;
        this.listStickers = listStickers;
        this.seekBarSize = seekBarSize;
        this.seekBarOpacity = seekBarOpacity;
        this.stickerView = stickerView;
        this.layoutStickerTool = layoutStickerTool;
        this.textTitle = textTitle;
        this.textSize = textSize;
        this.textOpacity = textOpacity;
        this.textColor = textColor;
        this.textLabel = textLabel;
    }

    /**
     * Left to the concrete binding, which also implements executeBindings and so decides when a
     * new presenter reaches the views.
     */
    public abstract void setPresenter(ColorPresenter presenter);
}
