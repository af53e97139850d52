/*
 * Static UI helpers that build a small bitmap from a hex colour string, convert dp to pixels, read
 * the navigation bar height, set window alpha and set the status bar colour and icon mode. The
 * status bar colour setter finishes by calling the light-mode setter, and the dim setter calls the
 * alpha setter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class UiUtils {

    /**
     * The instance is used only by the $default helper; every other method here is static.
     */
    public static final UiUtils INSTANCE = new UiUtils();

    /**
     * Builds a bitmap from six-digit hex colours, filled column by column.
     *
     * @param widthCount >=1
     * @param heightCount >=1
     */
    public static Bitmap decodeHexBitmap(String content, int widthCount, int heightCount) {
        try {
            // Sizes below 1 and empty text give null rather than a bitmap.
            if (widthCount < 1 || heightCount < 1) {
                return null;
            }
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            // Each pixel takes exactly six hex characters, so a 3 by 3 bitmap needs 54; any other
            // length gives null.
            int textSize = widthCount * heightCount * 6;
            if (content == null || content.length() != textSize) {
                return null;
            }
            ArrayList<Integer> dataList = new ArrayList<>();
            for (int i = 0; i < widthCount * heightCount; i++) {
                int startIndex = i * 6;
                String color = content.substring(startIndex, startIndex + 6);
                // A non-hex character makes parseInt throw, and the catch at the end turns that
                // into null.
                int colorValue = Integer.parseInt(color, 16);
                dataList.add(colorValue);
            }
            if (dataList.size() != widthCount * heightCount) {
                return null;
            }
            // RGB_565 stores 16 bits per pixel, so the parsed colours are kept at reduced
            // precision.
            Bitmap bitmap = Bitmap.createBitmap(widthCount, heightCount, Bitmap.Config.RGB_565);
            if (bitmap == null) {
                return null;
            }
            // Pixels fill column by column. For 2 by 2, characters 0 to 5 go to (0,0), 6 to 11 to
            // (0,1), and 12 to 17 to (1,0).
            for (int x = 0; x < widthCount; x++) {
                for (int y = 0; y < heightCount; y++) {
                    Object remove = dataList.remove(0);
                    Intrinsics.checkNotNullExpressionValue(remove, "dataList.removeAt(0)");
                    bitmap.setPixel(x, y, ((Number) remove).intValue());
                }
            }
            return bitmap;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Width and height default to 3 (the Kotlin callers' one-argument form).
     */
    public static Bitmap decodeHexBitmap(String content) {
        return decodeHexBitmap(content, 3, 3);
    }

    /**
     * Fills in defaults by bit mask: bit 2 sets the width to 3 and bit 4 sets the height to 3.
     * Mask 6 gives a 3 by 3 bitmap whatever sizes were passed.
     */
    public static Bitmap decodeHexBitmap$default(UiUtils uiUtils, String content, int widthCount, int heightCount, int mask, Object marker) {
        if ((mask & 2) != 0) {
            widthCount = 3;
        }
        if ((mask & 4) != 0) {
            heightCount = 3;
        }
        return uiUtils.decodeHexBitmap(content, widthCount, heightCount);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dp2px(Context context, float dpValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, which gives
        // 28.
        return (int) ((context.getResources().getDisplayMetrics().density * dpValue) + 0.5f);
    }

    /**
     *获取底部虚拟导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The system dimension is looked up by name; an identifier of 0 or less means it is
        // absent, and 0 is returned.
        int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier <= 0) {
            return 0;
        }
        return context.getResources().getDimensionPixelSize(identifier);
    }

    /**
     *设置窗口透明度
     */
    public static void setWindowAlpha(Window window, float alpha) {
        Intrinsics.checkNotNullParameter(window, "window");
        // Values outside 0 to 1 return early and leave the window unchanged.
        if ((0.0f <= alpha && alpha <= 1.0f ? 1 : 0) == 0) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = alpha;
        // FLAG_DIM_BEHIND is added on every call, together with the new alpha.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(attributes);
    }

    public static void setWindowDimmed(Window window, boolean isDimmed) {
        Intrinsics.checkNotNullParameter(window, "window");
        setWindowAlpha(window, isDimmed ? 1.0f : 0.7f);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor2(Activity activity, int statusColorResId, boolean isLightStatusBar) {
        Intrinsics.checkNotNullParameter(activity, "aty");
        // The resource id is resolved to a colour value before it is set on the window.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, statusColorResId));
        setLightStatusBar(activity, isLightStatusBar);
    }

    /**
     * 设置状态栏浅色模式
     */
    public static void setLightStatusBar(Activity activity, boolean isLightMode) {
        Intrinsics.checkNotNullParameter(activity, "aty");
        // The call replaces every other visibility flag on the decor view.
        activity.getWindow().getDecorView().setSystemUiVisibility(isLightMode ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

}
