// Stand-in for the data binding library's base-adapters mapper under its short name c.l.j.b.a (not
// served by Maven Central): it holds no layouts of its own, so it binds nothing.
package c.l.j.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class a extends c.l.c_2 {
    @Override
    public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
