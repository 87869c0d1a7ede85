/*
 * The view-model helper that the app's code calls under a short name: v is a view model's
 * viewModelScope.
 */
package com.google.mlkit.vision.common.internal;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class c_2 {
    private c_2() {
    }

    public static CoroutineScope v(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
