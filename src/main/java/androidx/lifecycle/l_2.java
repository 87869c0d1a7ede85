/*
 * No-argument lambdas merged under a short name, by kind: 14 answers its captured value (the
 * status bar colour Stripe's confirmation handler reads).
 */
package androidx.lifecycle;

import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0<Object> {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return target;
    }
}
