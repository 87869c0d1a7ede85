/*
 * The binding of number_input: an int number bound both ways to the numberInput field. Setting
 * the number writes its text; typing runs the field's inverse listener (apache a_2, onChange), which
 * stores the typed number back.
 */
package com.pririnex.smartq.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.api.client.testing.http.apache.a_2;
import com.pririnex.compass.time.eat.R;

public class NumberInputBinding extends ViewDataBinding {
    /**
     * Maps the numberInput id to slot 1 of the array that mapBindings fills. Any view whose id is
     * not listed here gets no slot.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.numberInput, 1);
    }

    public final EditText numberInput;
    public int number;
    private final InverseBindingListener numberInputTextAttrChanged = new a_2(this);

    public NumberInputBinding(View root) {
        super(null, root, 0);
        // Walks the tree under root and fills a two-slot array, putting numberInput at the slot
        // its id maps to, hence views[1].
        Object[] views = mapBindings(root, 2, null, viewsWithIds);
        numberInput = (EditText) views[1];
        // Only afterTextChanged acts, so the inverse listener runs once per finished edit. This
        // includes edits made by setText in executeBindings.
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                numberInputTextAttrChanged.onChange();
            }
        });
    }

    /**
     * Writes the new value into the field at once, rather than scheduling a later rebind.
     */
    public void setNumber(int number) {
        this.number = number;
        executeBindings();
    }

    @Override
    public void executeBindings() {
        String text = String.valueOf(number);
        // Skips the write when the field already shows the number, e.g. 42 with "42" typed, so a
        // typed value is not written back and the watcher does not fire again. An empty field with
        // number 0 still gets "0".
        if (!text.contentEquals(numberInput.getText())) {
            numberInput.setText(text);
        }
    }
}
