/*
 * Stand-in (see ViewDataBinding): maps a layout id to the binding class of its root view.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding of a layout from its root view. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding of a merge layout from its views. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
