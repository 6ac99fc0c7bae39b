package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for one font row: the sample text drawn in the row's font.
 */
public abstract class AdapterFontBindingBase extends ViewDataBinding {
    public final TextView fontText;

    public AdapterFontBindingBase(Object bindingComponent, View root, int localFieldCount, TextView fontText) {
        super(bindingComponent, root, localFieldCount);
        this.fontText = fontText;
    }
}
