/*
 * A ViewModelProvider under the short name the app calls it by; i gets a view model.
 */
package androidx.work.impl.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class u extends ViewModelProvider {
    public u(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T i(Class<T> modelClass) {
        return get(modelClass);
    }
}
