/*
 * Handles the VPN binding permission through VpnService.prepare. It counts as granted when prepare
 * returns null, and its request intent is the consent intent from prepare. Any other permission is
 * reported as granted and routed to the app settings intent. A rationale is never requested.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

public class VpnPermissionHelper
  implements PermissionHelper {

  @Override
  public Intent buildPermissionIntent(Context context, String permission) {
    if (PermissionChecker.isSamePermission(permission, Manifest.permission.BIND_VPN_SERVICE)) {
      return VpnPermissionHelper.prepareVpn (context);
    }
    return AppSettingsIntents.buildSettingsIntent(context);
  }

  @Override
  public boolean isPermissionGranted(Context context, String permission) {
    if (PermissionChecker.isSamePermission(permission, Manifest.permission.BIND_VPN_SERVICE)) {
      return VpnPermissionHelper.isVpnPrepared (context);
    }
    return true;
  }

  @Override
  public boolean shouldShowRationale(Activity activity, String permission) {
    return false;
  }

  public static boolean isVpnPrepared(Context context) {
    return VpnService.prepare(context) == null;
  }

  public static Intent prepareVpn(Context context) {
    Intent prepareIntent = VpnService.prepare(context);
    // Falls back to the app settings intent when PermissionChecker reports that the consent intent
    // cannot be handled.
    if (!PermissionChecker.isIntentAvailable(context, prepareIntent)) {
      return AppSettingsIntents.buildSettingsIntent(context);
    }
    return prepareIntent;
  }
}
