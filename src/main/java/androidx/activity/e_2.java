/*
 * A Function0 of the app's account screens, by kind: 10 (the account menu) and 11 (the QR code)
 * give the AccountViewModel of the fragment's activity, so the two share it.
 */
package androidx.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pririnex.smartq.home.account.AccountViewModel;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public e_2(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ViewModelProvider(fragment.requireActivity()).get(AccountViewModel.class);
    }
}
