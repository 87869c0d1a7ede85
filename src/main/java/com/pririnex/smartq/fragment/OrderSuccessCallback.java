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

    public OrderSuccessCallback(OrderSuccessFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        OrderSuccessFragment orderSuccessFragment = fragment;
        switch (kind) {
            case 0: {
                Boolean flag = (Boolean) obj;
                try {
                    // Unboxing happens inside the try, so a null flag ends in a printed exception
                    // rather than a crash. True refreshes the order and false does nothing; kinds
                    // 1 to 3 repeat this exactly.
                    if (flag) {
                        orderSuccessFragment.refreshOrder();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            }
            case 1: {
                Boolean flag = (Boolean) obj;
                try {
                    if (flag) {
                        orderSuccessFragment.refreshOrder();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return unit;
            }
            case 2: {
                Boolean flag = (Boolean) obj;
                try {
                    if (flag) {
                        orderSuccessFragment.refreshOrder();
                    }
                } catch (Exception e22) {
                    e22.printStackTrace();
                }
                return unit;
            }
            case 3: {
                Boolean flag = (Boolean) obj;
                try {
                    if (flag) {
                        orderSuccessFragment.refreshOrder();
                    }
                } catch (Exception e222) {
                    e222.printStackTrace();
                }
                return unit;
            }
            case 4: {
                String str = (String) obj;
                // Visibility 0 is VISIBLE and 8 is GONE. Text passed in is shown as it is. When
                // n.z reports true, the "foodbook" app shows its default disclaimer and every
                // other app hides the text.
                if (!kotlin.text.StringsKt.isBlank(str)) {
                    orderSuccessFragment.mBinding.disclaimerText.setVisibility(0);
                    orderSuccessFragment.mBinding.disclaimerText.setText(str);
                } else if (Objects.equals(AppUtils.getAppName(), "foodbook")) {
                    orderSuccessFragment.mBinding.disclaimerText.setVisibility(0);
                    String string = orderSuccessFragment.getString(R.string.food_consumtion_disclaimer);
                    orderSuccessFragment.mBinding.disclaimerText.setText(string);
                } else {
                    orderSuccessFragment.mBinding.disclaimerText.setVisibility(8);
                }
                return unit;
            }
            case 5: {
                QRCode qRCode = (QRCode) obj;
                // served or rejected orders no longer show a code
                if (!(Objects.equals(qRCode.getOrderStatus(), "rejected") || Objects.equals(qRCode.getOrderStatus(), "ORDER SERVED"))) {
                    // A null code value is shown as an empty string.
                    String str2 = "";
                    String value = qRCode.getValue();
                    if (value != null) {
                        str2 = value;
                    }
                    orderSuccessFragment.showQrCode(str2);
                }
                return unit;
            }
            case 6: {
                GenarateQrCodeResponse genarateQrCodeResponse = (GenarateQrCodeResponse) obj;
                // The progress indicator is hidden and the layout is shown even when no pickup
                // code comes back. showQrCode and onQrCodeGenerated run only for a non-null code.
                orderSuccessFragment.mBinding.qrCodeProgress.setVisibility(8);
                orderSuccessFragment.mBinding.qrCodeLayout.setVisibility(0);
                String pickupCode = genarateQrCodeResponse.getPickupCode();
                if (pickupCode != null) {
                    orderSuccessFragment.showQrCode(pickupCode);
                    orderSuccessFragment.onQrCodeGenerated();
                }
                return unit;
            }
            default: {
                String str3 = (String) obj;
                // A null or empty message leaves the screen untouched.
                if (!(str3 == null || str3.length() == 0)) {
                    // For a real message, the layout is reset: the image is drawn at alpha 11 on
                    // the 0 to 255 scale, the generate button is enabled and shown, and the info
                    // text is hidden.
                    AppUtils.showAlert(orderSuccessFragment.getContext(), "", str3);
                    orderSuccessFragment.mBinding.qrCodeLayout.setVisibility(0);
                    orderSuccessFragment.mBinding.qrCodeProgress.setVisibility(8);
                    orderSuccessFragment.mBinding.qrCodeImage.setImageAlpha(11);
                    orderSuccessFragment.mBinding.generateQrCodeButton.setEnabled(true);
                    View view = orderSuccessFragment.mBinding.generateQrCodeButton;
                    view.setVisibility(0);
                    orderSuccessFragment.mBinding.qrCodeInfo.setVisibility(8);
                    String codeValue = "";
                    // The image falls back to the stored code at qrIndex in
                    // CartV2.instance.qrCodes, or to "" when the list, the entry or its value is
                    // null.
                    ArrayList arrayList = CartV2.instance.getQrCodes();
                    if (arrayList != null) {
                        QRCode qRCode2 = (QRCode) arrayList.get(orderSuccessFragment.qrIndex);
                        if (qRCode2 != null) {
                            String value2 = qRCode2.getValue();
                            if (value2 != null) {
                                codeValue = value2;
                            }
                        }
                    }
                    orderSuccessFragment.showQrCode(codeValue);
                    // onQrCodeFailed runs after the fallback code is shown.
                    orderSuccessFragment.onQrCodeFailed();
                }
                return unit;
            }
        }
    }
}
