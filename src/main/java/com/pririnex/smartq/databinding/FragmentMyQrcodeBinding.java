/*
 * The views of fragment_my_qrcode, the user's QR code with their name and number, and the user
 * they show (set through FragmentMyQrcodeBindingImpl).
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.models.User;

public abstract class FragmentMyQrcodeBinding extends ViewDataBinding {
    public final ImageView qrCodeImage;
    public final TextView nameText;
    public final TextView numberText;
    protected User mUser;

    protected FragmentMyQrcodeBinding(View root, ImageView qrCodeImage, TextView nameText, TextView numberText) {
        super(null, root, 0);
        this.qrCodeImage = qrCodeImage;
        this.nameText = nameText;
        this.numberText = numberText;
    }

    public static FragmentMyQrcodeBinding bind(View view) {
        return DataBindingUtil.bind(view, R.layout.fragment_my_qrcode);
    }
}
