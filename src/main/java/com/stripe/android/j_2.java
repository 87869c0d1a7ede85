/*
 * Helpers that the app's compiled Java calls under a short name: a inflates a row's layout in its
 * parent's context through DataBindingUtil and gives its binding; k is a cast whose result the
 * caller drops, and hands the object back.
 */
package com.stripe.android;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class j_2 {
    private j_2() {
    }

    public static ViewDataBinding a(ViewGroup context, int layoutId, ViewGroup parent, boolean attach, String expression) {
        return DataBindingUtil.inflate(LayoutInflater.from(context.getContext()), layoutId, parent, attach);
    }

    public static Object k(Object value) {
        return value;
    }
}
