/*
 * Special-cases the usage-stats permission on top of PermissionHandler and defers every other
 * permission to the superclass. A grant is checked through the "android:get_usage_stats" app-op.
 * The permission is never reported as permanently denied. Its settings intent targets the usage
 * access screen and falls back to the app details screen when that screen cannot be opened.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UsageAccessPermission extends PermissionHandler {
   @Override
   public boolean isGranted(Context context, String permission) {
      return PermissionHelper.equalsPermission(permission, "android.permission.PACKAGE_USAGE_STATS") ? hasUsageStatsPermission(context) : super.isGranted(context, permission);
   }

   @Override
   public boolean isPermanentlyDenied(Activity activity, String permission) {
      // Always false for usage access, so callers never treat it as permanently denied and can
      // keep sending the user to settings.
      return PermissionHelper.equalsPermission(permission, "android.permission.PACKAGE_USAGE_STATS") ? false : super.isPermanentlyDenied(activity, permission);
   }

   @Override
   public Intent getSettingsIntent(Context context, String permission) {
      return PermissionHelper.equalsPermission(permission, "android.permission.PACKAGE_USAGE_STATS") ? usageAccessIntent(context) : super.getSettingsIntent(context, permission);
   }

   public static boolean hasUsageStatsPermission(Context context) {
      // The grant is read from the app-op state, not from the runtime permission grant.
      return PermissionHelper.checkOp(context, "android:get_usage_stats");
   }

   public static Intent usageAccessIntent(Context context) {
      Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
      // The package Uri is attached only when DeviceRomChecker.isSupported() returns true.
      // Otherwise the intent opens the general usage access list.
      if (DeviceRomChecker.isSupported()) {
         intent.setData(PermissionHelper.getPackageNameUri(context));
      }

      // Fall back to the app details screen when the usage access screen cannot be opened
      if (!PermissionHelper.isIntentAvailable(context, intent)) {
         intent = AppSettingsIntents.appDetailsIntent(context);
      }

      return intent;
   }
}
