/*
 * A Lottie value callback of the app's screens, by kind: 5 tints an animation in the accent colour.
 */
package androidx.camera.camera2.internal;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;

public final class I implements SimpleLottieValueCallback<ColorFilter> {
    public final int kind;

    public I(int kind) {
        this.kind = kind;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        return new PorterDuffColorFilter(AppUtils.getAccentColor(AppManager.getInstance().context), PorterDuff.Mode.SRC_ATOP);
    }
}
