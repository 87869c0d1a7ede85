/*
 * AndroidViewModel under the short name the app's view models extend; b() is getApplication().
 */
package androidx.lifecycle;

import android.app.Application;

public class a_2 extends AndroidViewModel {
    public a_2(Application application) {
        super(application);
    }

    public final Application b() {
        return getApplication();
    }
}
