/*
 * Kotlin Function1 callback for OrderSuccessFragment whose kind, fixed at construction, decides
 * how the argument is read and which part of the order-success screen it updates. Kinds 0 to 3
 * treat the argument as a refresh flag, 4 as disclaimer text, 5 as a stored QR code, 6 as a
 * QR-generation result, and any other kind as an error message. Every path returns Unit.
 */
package com.pririnex.smartq.fragment;

import android.view.View;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.models.ordersandslots.GenarateQrCodeResponse;
import com.pririnex.smartq.models.ordersandslots.QRCode;
import com.pririnex.smartq.utils.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderSuccessCallback implements Function1 {

    public final int kind;
    public final OrderSuccessFragment fragment;

    public OrderSuccessCallback(OrderSuccessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Boolean flag = (Boolean) value;
                try {
                    // Unboxing happens inside the try, so a null flag ends in a printed exception
                    // rather than a crash. True refreshes the order and false does nothing; kinds
                    // 1 to 3 repeat this exactly.
                    if (flag) {
                        fragment.refreshOrder();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            }
            case 1: {
                Boolean flag = (Boolean) value;
                try {
                    if (flag) {
                        fragment.refreshOrder();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            }
            case 2: {
                Boolean flag = (Boolean) value;
                try {
                    if (flag) {
                        fragment.refreshOrder();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            }
            case 3: {
                Boolean flag = (Boolean) value;
                try {
                    if (flag) {
                        fragment.refreshOrder();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            }
            case 4: {
                String disclaimer = (String) value;
                // Text passed in is shown as it is. When it is blank, the "foodbook" app
                // shows its default disclaimer and every other app hides the text.
                if (!kotlin.text.StringsKt.isBlank(disclaimer)) {
                    fragment.mBinding.disclaimerText.setVisibility(View.VISIBLE);
                    fragment.mBinding.disclaimerText.setText(disclaimer);
                } else if (Objects.equals(AppUtils.getAppName(), "foodbook")) {
                    fragment.mBinding.disclaimerText.setVisibility(View.VISIBLE);
                    String string = fragment.getString(R.string.food_consumtion_disclaimer);
                    fragment.mBinding.disclaimerText.setText(string);
                } else {
                    fragment.mBinding.disclaimerText.setVisibility(View.GONE);
                }
                return unit;
            }
            case 5: {
                QRCode qrCode = (QRCode) value;
                // served or rejected orders no longer show a code
                if (!(Objects.equals(qrCode.getOrderStatus(), "rejected") || Objects.equals(qrCode.getOrderStatus(), "ORDER SERVED"))) {
                    // A null code value is shown as an empty string.
                    String code = "";
                    String qrValue = qrCode.getValue();
                    if (qrValue != null) {
                        code = qrValue;
                    }
                    fragment.showQrCode(code);
                }
                return unit;
            }
            case 6: {
                GenarateQrCodeResponse genarateQrCodeResponse = (GenarateQrCodeResponse) value;
                // The progress indicator is hidden and the layout is shown even when no pickup
                // code comes back. showQrCode and onQrCodeGenerated run only for a non-null code.
                fragment.mBinding.qrCodeProgress.setVisibility(View.GONE);
                fragment.mBinding.qrCodeLayout.setVisibility(View.VISIBLE);
                String pickupCode = genarateQrCodeResponse.getPickupCode();
                if (pickupCode != null) {
                    fragment.showQrCode(pickupCode);
                    fragment.onQrCodeGenerated();
                }
                return unit;
            }
            default: {
                String errorMessage = (String) value;
                // A null or empty message leaves the screen untouched.
                if (!(errorMessage == null || errorMessage.length() == 0)) {
                    // For a real message, the layout is reset: the image is drawn at alpha 11 on
                    // the 0 to 255 scale, the generate button is enabled and shown, and the info
                    // text is hidden.
                    AppUtils.showAlert(fragment.getContext(), "", errorMessage);
                    fragment.mBinding.qrCodeLayout.setVisibility(View.VISIBLE);
                    fragment.mBinding.qrCodeProgress.setVisibility(View.GONE);
                    fragment.mBinding.qrCodeImage.setImageAlpha(11);
                    fragment.mBinding.generateQrCodeButton.setEnabled(true);
                    fragment.mBinding.generateQrCodeButton.setVisibility(View.VISIBLE);
                    fragment.mBinding.qrCodeInfo.setVisibility(View.GONE);
                    String codeValue = "";
                    // The image falls back to the stored code at qrIndex in
                    // CartV2.instance.qrCodes, or to "" when the list, the entry or its value is
                    // null.
                    ArrayList qrCodes = CartV2.instance.getQrCodes();
                    if (qrCodes != null) {
                        QRCode storedCode = (QRCode) qrCodes.get(fragment.qrIndex);
                        if (storedCode != null) {
                            String storedValue = storedCode.getValue();
                            if (storedValue != null) {
                                codeValue = storedValue;
                            }
                        }
                    }
                    fragment.showQrCode(codeValue);
                    // onQrCodeFailed runs after the fallback code is shown.
                    fragment.onQrCodeFailed();
                }
                return unit;
            }
        }
    }
}
