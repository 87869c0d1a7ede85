/*
 * Stand-in (see ViewDataBinding): maps a layout id to the binding class of its root view.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** getDataBinder for one root view. */
    public abstract ViewDataBinding b(View view, int layoutId);

    /** getDataBinder for a merge layout's views. */
    public abstract ViewDataBinding c(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
