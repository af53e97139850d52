/*
 * Decides whether the app may read the list of installed apps, and builds the intent that opens
 * the matching settings screen. The checks run in a fixed order. If runtime permissions are not
 * supported, access is allowed. Next comes an OEM runtime permission, when the device supports and
 * enables it. Last, on the target ROM and version, an app-op check is used. isPermanentlyDenied
 * follows the same order to tell whether asking again is pointless.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.provider.Settings;

public abstract class InstalledAppsPermission {

    public static final Intent getPermissionSettingsIntent(Context context) {
        if (RomVersion.isTargetRom()) {
            // On the target ROM, the ROM-specific screen is merged with the standard app details
            // screen. When the version check fails, the ROM part is null and only app details is
            // supplied.
            return IntentMerger.merge(RomVersion.isTargetRomVersion() ? AppSettingsIntents.getRomPermissionIntent(context) : null, AppSettingsIntents.getAppDetailsIntent(context));
        }
        return AppSettingsIntents.getAppDetailsIntent(context);
    }

    public static final boolean hasInstalledAppsPermission(Context context) {
        if (!DeviceRomChecker.isRuntimePermissionSupported()) {
            return true;
        }
        if (DeviceRomChecker.isOemPermissionSupported() && isOemPermissionEnabled(context)) {
            return PermissionChecker.isGranted(context, "com.android.permission.GET_INSTALLED_APPS");
        }
        if (!RomVersion.isTargetRom() || !isAppOpsOpEnabled()) {
            return true;
        }
        if (RomVersion.isTargetRomVersion()) {
            return PermissionChecker.isOpAllowed(context, "OP_GET_INSTALLED_APPS", 10022);
        }
        return true;
    }

    public static final boolean isAppOpsOpEnabled() {
        if (!DeviceRomChecker.isRuntimePermissionSupported()) {
            return true;
        }
        try {
            // Probes AppOpsManager by reflection for an OP_GET_INSTALLED_APPS field.
            Class.forName(AppOpsManager.class.getName()).getDeclaredField("OP_GET_INSTALLED_APPS");
            return true;
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
            return true;
        } catch (NoSuchFieldException e3) {
            e3.printStackTrace();
            return true;
        }
    }

    public static final boolean isOemPermissionEnabled(Context context) {
        try {
            PermissionInfo permissionInfo = context.getPackageManager().getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0);
            if (permissionInfo != null) {
                if (DeviceRomChecker.isProtectionApiSupported()) {
                    // 1 is PermissionInfo.PROTECTION_DANGEROUS, so the OEM permission counts as
                    // enabled only when it is declared as a runtime permission.
                    return permissionInfo.getProtection() == 1;
                }
                // Low bits hold the base protection level
                return (permissionInfo.protectionLevel & 15) == 1;
            }
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        // Reached when the permission is unknown or its info is null. The OEM setting flag decides
        // instead, and a missing setting means disabled.
        try {
            return Settings.Secure.getInt(context.getContentResolver(), "oem_installed_apps_runtime_permission_enable") == 1;
        } catch (Settings.SettingNotFoundException e3) {
            e3.printStackTrace();
            return false;
        }
    }

    public static final boolean isPermanentlyDenied(Activity activity) {
        if (!DeviceRomChecker.isRuntimePermissionSupported()) {
            return false;
        }
        if (DeviceRomChecker.isOemPermissionSupported() && isOemPermissionEnabled(activity)) {
            // Permanently denied means the permission is not granted and no rationale should be
            // shown, which is the usual sign that the user chose not to be asked again.
            return (PermissionChecker.isGranted(activity, "com.android.permission.GET_INSTALLED_APPS") || PermissionChecker.shouldShowRationale(activity, "com.android.permission.GET_INSTALLED_APPS")) ? false : true;
        }
        if (!RomVersion.isTargetRom() || !isAppOpsOpEnabled()) {
            return false;
        }
        if (RomVersion.isTargetRomVersion()) {
            return !hasInstalledAppsPermission(activity);
        }
        return false;
    }
}
