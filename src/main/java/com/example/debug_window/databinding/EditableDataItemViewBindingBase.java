/*
 * Holds the views of an editable row of the debug window: its title and its field, passed in by
 * EditableDataItemViewBinding.
 */
package com.example.debug_window.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditableDataItemViewBindingBase extends ViewDataBinding {
    public final TextView edittextInfoTitle;
    public final AppCompatEditText edittextInfoView;

    public EditableDataItemViewBindingBase(Object bindingComponent, View root, TextView edittextInfoTitle,
            AppCompatEditText edittextInfoView) {
        super(bindingComponent, root, 0);
        this.edittextInfoTitle = edittextInfoTitle;
        this.edittextInfoView = edittextInfoView;
    }
}
