/*
 * An Observer that hands each value to a function.
 */
package androidx.navigation.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards every value a LiveData observation delivers, null included, to the function given at
 * construction, once per onChanged call, ignoring what the function returns.
 */
public final class k_2 implements Observer<Object> {
    public final int kind;
    public final Function1<Object, ?> function;

    public k_2(int kind, Function1<Object, ?> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
