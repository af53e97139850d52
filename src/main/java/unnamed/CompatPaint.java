/*
 * Paint subclass whose constructors can also set a PorterDuff transfer mode from the given mode.
 * It ignores text locale changes and clamps alpha to 0..255 on every API level.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Locale changes are dropped, so the paint keeps the locales it already has.
     */
    @Override
    public void setTextLocales(LocaleList locales) {
    }

    @Override
    public void setAlpha(int alpha) {
        // Below API 30 the clamped alpha is written into the colour's top byte and the low 24 RGB
        // bits are kept; for example alpha 300 clamps to 255 and turns 0x80FF0000 into 0xFFFF0000.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            setColor(MiscUtils.clamp(alpha, 0, 255) << 24 | (16777215 & color));
        } else {
            super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        }
    }
}
