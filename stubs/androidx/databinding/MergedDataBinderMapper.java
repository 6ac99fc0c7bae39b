// Stand-in for androidx.databinding.MergedDataBinderMapper (not served by Maven Central): asks each
// added mapper, and the mappers they depend on, for a layout's binding.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MergedDataBinderMapper extends c.l.c_2 {
    private final List<c.l.c_2> mappers = new ArrayList<>();

    public void addMapper(c.l.c_2 mapper) {
        for (c.l.c_2 known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (c.l.c_2 dependency : mapper.a()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
        for (c.l.c_2 mapper : mappers) {
            ViewDataBinding binding = mapper.b(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(DataBindingComponent component, View[] views, int layoutId) {
        for (c.l.c_2 mapper : mappers) {
            ViewDataBinding binding = mapper.c(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
