// Stand-in for androidx.databinding.DataBinderMapper (not served by Maven Central):
// collectDependencies() lists the mappers this one depends on, getDataBinder(...) binds one view
// or several views.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);
}
