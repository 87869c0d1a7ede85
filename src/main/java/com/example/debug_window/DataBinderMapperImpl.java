/*
 * Maps a layout resource id to the binding class for one of four layouts. layoutIdMap turns the
 * resource id into a local number from 1 to 4, and getDataBinder uses that number to pick a binding after
 * checking the root view's tag. getDataBinder of a merge layout's views never builds one. collectDependencies adds one more mapper
 * from the library's base adapters.
 */
package com.example.debug_window;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.m;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.example.debug_window.databinding.ActivityDebugBinding;
import com.example.debug_window.databinding.DefaultDebugButtonBinding;
import com.example.debug_window.databinding.EditableDataItemViewBinding;
import com.example.debug_window.databinding.IndiviewMainAdapterBinding;
import com.pririnex.compass.time.eat.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 4 matches the four entries put below. Any id not put here reads back as 0
     * from SparseIntArray, and both getDataBinder methods treat that as an unknown layout.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

    static {
        layoutIdMap.put(R.layout.activity_debug, 1);
        layoutIdMap.put(R.layout.default_debug_button, 2);
        layoutIdMap.put(R.layout.editable_data_item_view, 3);
        layoutIdMap.put(R.layout.indiview_main_adapter, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // For example, an unregistered layout id gives 0, so the whole block is skipped and null
        // is returned at the end instead of an exception.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag fails here, before the local number is checked.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                // The tag must equal this string exactly. Any other tag, including one meant for
                // another layout, throws IllegalArgumentException instead of returning null.
                if ("layout/activity_debug_0".equals(tag)) {
                    return new ActivityDebugBinding(view);
                }
                throw new IllegalArgumentException(m.J("The tag for activity_debug is invalid. Received: ", tag));
            } else if (localizedLayoutId == 2) {
                if ("layout/default_debug_button_0".equals(tag)) {
                    return new DefaultDebugButtonBinding(view);
                }
                throw new IllegalArgumentException(m.J("The tag for default_debug_button is invalid. Received: ", tag));
            } else if (localizedLayoutId == 3) {
                if ("layout/editable_data_item_view_0".equals(tag)) {
                    return new EditableDataItemViewBinding(view);
                }
                throw new IllegalArgumentException(m.J("The tag for editable_data_item_view is invalid. Received: ", tag));
            } else if (localizedLayoutId != 4) {
                return null;
            } else {
                if ("layout/indiview_main_adapter_0".equals(tag)) {
                    return new IndiviewMainAdapterBinding(view);
                }
                throw new IllegalArgumentException(m.J("The tag for indiview_main_adapter is invalid. Received: ", tag));
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // Returns null for an empty array, an unknown layout or a tagged first view. It throws
        // only when the layout is known and views[0] has no tag, so no binding is ever built on
        // this path.
        if (views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
