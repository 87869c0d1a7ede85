/*
 * The views of fragment_order_success, an order's screen once it is placed.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

/**
 * Twelve views, each found once by id; five of them are plain View.
 */
public final class FragmentOrderSuccessBinding extends ViewDataBinding {
    /**
     * Plain View fields such as this expose only View methods like setVisibility, so their layout
     * classes may change without touching this file.
     */
    public final View loaderLayout;
    public final View contentLayout;
    public final TextView orderStatusText;
    public final Button markServedButton;
    public final TextView disclaimerText;
    public final View qrCodeLayout;
    /**
     * An ImageView with nothing set here; callers supply the picture through setImageBitmap or
     * setImageDrawable.
     */
    public final ImageView qrCodeImage;
    public final View qrCodeProgress;
    public final TextView qrCodeInfo;
    public final View activeQrCodeView;
    public final TextView activeQrCodeHint;
    public final Button generateQrCodeButton;

    public FragmentOrderSuccessBinding(View root) {
        // No binding component and zero tracked fields, so nothing rebinds here.
        super(null, root, 0);
        // Each lookup searches root and its descendants; a missing id leaves that field null
        // rather than failing.
        loaderLayout = root.findViewById(R.id.loaderLayout);
        contentLayout = root.findViewById(R.id.contentLayout);
        orderStatusText = root.findViewById(R.id.orderStatusText);
        markServedButton = root.findViewById(R.id.markServedButton);
        disclaimerText = root.findViewById(R.id.disclaimerText);
        qrCodeLayout = root.findViewById(R.id.qrCodeLayout);
        qrCodeImage = root.findViewById(R.id.qrCodeImage);
        qrCodeProgress = root.findViewById(R.id.qrCodeProgress);
        qrCodeInfo = root.findViewById(R.id.qrCodeInfo);
        activeQrCodeView = root.findViewById(R.id.activeQrCodeView);
        activeQrCodeHint = root.findViewById(R.id.activeQrCodeHint);
        generateQrCodeButton = root.findViewById(R.id.generateQrCodeButton);
    }
}
