/*
 * An Observer of the app's screens, by kind: 2 draws the user's QR code into the QR-code screen.
 */
package androidx.camera.camera2.internal;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.pririnex.smartq.databinding.FragmentMyQrcodeBinding;

public final class C implements Observer<Object> {
    public final Object target;
    public final int kind;

    public C(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ((FragmentMyQrcodeBinding) target).qrCodeImage.setImageBitmap((Bitmap) value);
    }
}
