/*
 * Sets up a window's status and navigation bars. It fills missing requested colors from the theme
 * background and sets decor fitting from the edge-to-edge flag. It applies bar colors that are
 * transparent, or translucent on older APIs, when edge-to-edge. It then picks light bar appearance
 * from i62.g of the applied color, or of the requested color when the applied one is 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class SystemBars {
  public static void applySystemBarColors(Window window, boolean edge_to_edge, Integer statusColor, Integer navigationColor) {
    // Zero counts as missing just like null, so a color value of 0 is replaced with the background
    // color.
    boolean statusMissing = statusColor == null || statusColor.intValue() == 0;
    boolean navigationMissing = navigationColor == null || navigationColor.intValue() == 0;
    // Missing colors fall back to the theme's background color
    if (statusMissing || navigationMissing) {
      // A single lookup of colorBackground, with black passed as the default, serves both missing
      // colors.
      int backColor = i62.b(window.getContext(), android.R.attr.colorBackground, (int) Color.BLACK);
      if (statusMissing) {
        statusColor = Integer.valueOf(backColor);
      }
      if (navigationMissing) {
        navigationColor = Integer.valueOf(backColor);
      }
    }
    // With edge-to-edge on, the window stops fitting system windows, so content can extend under
    // the bars.
    WindowCompat.setDecorFitsSystemWindows(window, !edge_to_edge);
    // The requested colors are never set on the bars. They only feed the light-appearance fallback
    // below.
    int statusBarColor = statusBarColor(window.getContext(), edge_to_edge);
    int navigationBarColor = navigationBarColor(window.getContext(), edge_to_edge);
    window.setStatusBarColor(statusBarColor);
    window.setNavigationBarColor(navigationBarColor);
    setLightStatusBars(window, isLightColorOrFallback(statusBarColor, i62.g(statusColor)));
    setLightNavigationBars(window, isLightColorOrFallback(navigationBarColor, i62.g(navigationColor)));
  }

  public static int navigationBarColor(Context context, boolean edgeToEdge) {
    // On edge-to-edge below API 27, the navigation bar keeps the theme color at alpha 128. For
    // example, 0xFF000000 becomes 0x80000000.
    if (edgeToEdge && Build.VERSION.SDK_INT < 27) {
      return ColorUtils.setAlphaComponent(i62.b(context, android.R.attr.navigationBarColor, (int) Color.BLACK), 128);
    }
    if (edgeToEdge) {
      // From API 27, edge-to-edge uses a fully transparent navigation bar.
      return 0;
    }
    return i62.b(context, android.R.attr.navigationBarColor, (int) Color.BLACK);
  }

  public static void setLightNavigationBars(Window window, boolean light) {
    WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
    insetsController.setAppearanceLightNavigationBars(light);
  }

  public static void setLightStatusBars(Window window, boolean light) {
    WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
    insetsController.setAppearanceLightStatusBars(light);
  }

  public static int statusBarColor(Context context, boolean edgeToEdge) {
    // Edge-to-edge always uses a fully transparent status bar, on every API level.
    if (edgeToEdge) {
      return 0;
    }
    return i62.b(context, android.R.attr.statusBarColor, (int) Color.BLACK);
  }

  public static boolean isLightColorOrFallback(int color, boolean fallback) {
    // True when i62.g(color) holds, or when the color is 0 and the fallback holds. In edge-to-edge
    // the applied color is 0, so the requested color decides.
    return i62.g(color) || (color == 0 && fallback);
  }
}
