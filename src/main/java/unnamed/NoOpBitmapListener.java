/*
 * BitmapListener that never applies: shouldApply always returns false, and its change and release
 * callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class NoOpBitmapListener implements BitmapListener {
    @Override
    public boolean shouldApply(Context context, Bitmap bitmap, float f) {
        return false;
    }

    @Override
    public void onBitmapChanged(Bitmap newValue, Bitmap oldValue) {
    }

    @Override
    public void release() {
    }
}
