/*
 * Abstract binding base that keeps three view references, two images and the root
 * ConstraintLayout, as final fields; its constructor passes the component and local field count
 * straight to ViewDataBinding.
 */
package app.editor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PaletteItemBinding extends ViewDataBinding {

    public final ImageView drawColor;

    public final ImageView drawColorSelected;

    public final ConstraintLayout rootLayout;

    public PaletteItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView drawColor, ImageView drawColorSelected, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.drawColor = drawColor;
        this.drawColorSelected = drawColorSelected;
        this.rootLayout = rootLayout;
    }
}
