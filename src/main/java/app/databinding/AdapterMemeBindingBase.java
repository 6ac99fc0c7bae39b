package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for one meme template row: the template's thumbnail and the selection mark.
 */
public abstract class AdapterMemeBindingBase extends ViewDataBinding {
    public final ImageView selectedMark;
    public final ImageView thumbnail;

    public AdapterMemeBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView selectedMark, ImageView thumbnail) {
        super(bindingComponent, root, localFieldCount);
        this.selectedMark = selectedMark;
        this.thumbnail = thumbnail;
    }
}
