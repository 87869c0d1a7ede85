/*
 * LazyKt.lazy under the short name the app's compiled Java calls: b makes a value once, on its
 * first use, from the function.
 */
package kotlin;

import kotlin.jvm.functions.Function0;

public final class g_2 {
    private g_2() {
    }

    public static <T> n<T> b(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new n<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
