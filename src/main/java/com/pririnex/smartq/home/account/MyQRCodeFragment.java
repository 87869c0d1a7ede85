/*
 * Shows the user's QR code screen. The layout id goes to the Fragment constructor, so the
 * framework inflates it. onViewCreated then binds that view, sets the user from the shared
 * AccountViewModel, runs the text pass, and observes qrCodeData for the life of the view.
 */
package com.pririnex.smartq.home.account;

import android.os.Bundle;
import android.view.View;

import androidx.activity.e_2;
import androidx.fragment.app.Fragment;
import androidx.camera.camera2.internal.C;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.databinding.FragmentMyQrcodeBinding;
import com.pririnex.smartq.databinding.FragmentMyQrcodeBindingImpl;
import com.pririnex.smartq.models.User;
import com.pririnex.smartq.ota.ViewTextChanger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MyQRCodeFragment extends Fragment {
    public static final int DEFAULT_INT = 0;
    public final Lazy viewModel = LazyKt.lazy(new e_2(this, 11));

    public MyQRCodeFragment() {
        super(R.layout.fragment_my_qrcode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentMyQrcodeBinding qrCodeBinding = FragmentMyQrcodeBinding.bind(view);
        User user = ((AccountViewModel) viewModel.getValue()).user;
        ((FragmentMyQrcodeBindingImpl) qrCodeBinding).setUser(user);
        // Pushes the user values onto the views now instead of on the next frame, so the views
        // hold user data before the text pass runs.
        qrCodeBinding.executePendingBindings();
        ViewTextChanger viewTextChanger = new ViewTextChanger();
        View root = qrCodeBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        viewTextChanger.translateView(root);
        ((AccountViewModel) viewModel.getValue()).qrCodeData.observe(getViewLifecycleOwner(), new C(qrCodeBinding, 2));
    }
}
