/*
 * An OnSuccessListener that hands the task's result to a function.
 */
package androidx.credentials.playservices;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each successful task result, null included, to the function given at construction;
 * onSuccess calls it once per success and ignores whatever the function returns.
 */
public final class b_2 implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1<Object, ?> function;

    public b_2(int kind, Function1<Object, ?> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
