package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for one colour swatch row: the swatch, the picker icon shown at position 0 and the
 * selection mark.
 */
public abstract class AdapterColorBindingBase extends ViewDataBinding {
    public final ImageView colorSwatch;
    public final ImageView noColorIcon;
    public final ImageView selectedMark;

    public AdapterColorBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView colorSwatch, ImageView noColorIcon, ImageView selectedMark) {
        super(bindingComponent, root, localFieldCount);
        this.colorSwatch = colorSwatch;
        this.noColorIcon = noColorIcon;
        this.selectedMark = selectedMark;
    }
}
