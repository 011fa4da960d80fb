/*
 * Stand-in for androidx.databinding:databinding-runtime's DataBinderMapper (the runtime is not
 * served): turns an inflated binding layout into its binding. Each module's generated mapper
 * extends it.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id of a root tag "layout/<name>_0", or 0 when the layout is not this mapper's. */
    public abstract int getLayoutId(String tag);


    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
