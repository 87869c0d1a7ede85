/*
 * Abstract holder for the views of one options row: a dropdown input, label and value texts,
 * title, detail, note input, price, quantity, icon, checkbox and description, plus the layouts
 * around them. The constructor copies each view argument into the final field of the same name and
 * forwards 0, the root and the binding component to ViewDataBinding. optionsItem is the only field the
 * constructor leaves unset.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.smartq.models.menu.OptionsItem;
import com.pririnex.smartq.theme.CustomTextView;

public abstract class OptionsItemRowBinding extends ViewDataBinding {

    /**
     * It is neither final nor assigned in the constructor, so it stays null until something sets
     * it.
     */
    public OptionsItem optionsItem;
    public final AppCompatAutoCompleteTextView dropdownInput;
    public final TextView labelView;
    public final AppCompatTextView valueView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final TextView titleView;
    public final TextView detailView;
    public final EditText noteInput;
    public final CustomTextView priceView;
    public final TextView quantityView;
    public final ImageView iconView;
    public final ConstraintLayout optionLayout;
    public final LinearLayout buttonRow;

    public final CheckBox selectedCheckBox;

    public final CustomTextView descriptionView;

    /**
     * Arguments must arrive in exactly this order. Several share a type (four TextView, three
     * ConstraintLayout and two CustomTextView), so a swap still compiles but puts a view into the
     * wrong field.
     */
    public OptionsItemRowBinding(
            Object _bindingComponent,
            View _root,
            AppCompatAutoCompleteTextView dropdownInput,
            TextView labelView,
            AppCompatTextView valueView,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            TextView titleView,
            TextView detailView,
            EditText noteInput,
            CustomTextView priceView,
            TextView quantityView,
            ImageView iconView,
            ConstraintLayout optionLayout,
            LinearLayout buttonRow,
            CheckBox selectedCheckBox,
            CustomTextView descriptionView
    ) {
        super(_bindingComponent, _root, 0);
        this.dropdownInput = dropdownInput;
        this.labelView = labelView;
        this.valueView = valueView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.detailView = detailView;
        this.noteInput = noteInput;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.iconView = iconView;
        this.optionLayout = optionLayout;
        this.buttonRow = buttonRow;
        this.selectedCheckBox = selectedCheckBox;
        this.descriptionView = descriptionView;
    }
}
