// Stand-in for the data binding library's DataBinderMapper under its short name c.l.c_2 (not served
// by Maven Central): a() lists the mappers this one depends on, b(...) binds one view, c(...) binds
// several views.
package c.l;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class c_2 {
    public List<c_2> a() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding b(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding c(DataBindingComponent component, View[] views, int layoutId);
}
