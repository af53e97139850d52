/*
 * Checks runtime permission state by delegating to one PermissionHelper, chosen by platform
 * version when the class loads. On top of that helper it builds list operations that report
 * whether all permissions are granted, which are missing, and which were granted or denied in a
 * request result. Special-permission detection goes to PermissionChecker instead of the helper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionUtils {
    /**
     * Set only in the static block; every per-permission query goes through it, so replacing it
     * changes all later results.
     */
    public static PermissionHelper impl;

    static {
        // Versions are tested newest first and the first matching check wins; when none matches,
        // VpnPermissionHelper is used.
        if (DeviceRomChecker.isAndroid14()) {
            impl = new Android14PermissionHelper();
        } else if (DeviceRomChecker.isAndroid13()) {
            impl = new Android13PermissionHelper();
        } else if (DeviceRomChecker.isAndroid12()) {
            impl = new Android12PermissionHelper();
        } else if (DeviceRomChecker.isAndroid11()) {
            impl = new Android11PermissionHelper();
        } else if (DeviceRomChecker.isAndroid10()) {
            impl = new HandoverPermissionChecker();
        } else if (DeviceRomChecker.isAndroid9()) {
            impl = new PermissionCheckerBase();
        } else if (DeviceRomChecker.isAndroid8()) {
            impl = new Android8PermissionHelper();
        } else if (DeviceRomChecker.isAndroid7()) {
            impl = new UsageAccessPermission();
        } else if (DeviceRomChecker.isAndroid6()) {
            impl = new Android6PermissionHelper();
        } else if (DeviceRomChecker.isAndroid5()) {
            impl = new Android5PermissionHelper();
        } else {
            impl = new VpnPermissionHelper();
        }
    }

    public static Intent getSettingsIntent(Context context, String permission) {
        return impl.getSettingsIntent(context, permission);
    }

    public static boolean hasSpecialPermission(List<String> list) {
        // Null or empty input reports false rather than throwing.
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (String permission : list) {
            if (isSpecialPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAllGranted(Context context, List<String> list) {
        // An empty list counts as not granted; the list must not be null.
        if (list.isEmpty()) {
            return false;
        }
        for (String permission : list) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(Context context, String permission) {
        return impl.isGranted(context, permission);
    }

    public static boolean isSpecialPermission(String permission) {
        return PermissionChecker.isSpecialPermission(permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return impl.shouldShowRationale(activity, permission);
    }

    /**
     * Returns false for an empty list and stops at the first permission that needs a rationale.
     */
    public static boolean shouldShowRationaleAny(Activity activity, List<String> list) {
        for (String permission : list) {
            if (shouldShowRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static List<String> getNotGrantedPermissions(Context context, List<String> list) {
        // Keeps the input order; the list is sized to the input because at most every entry can be
        // missing.
        ArrayList arrayList = new ArrayList(list.size());
        for (String permission : list) {
            if (!isGranted(context, permission)) {
                arrayList.add(permission);
            }
        }
        return arrayList;
    }

    public static List<String> getDeniedPermissions(List<String> list, int[] grantResults) {
        ArrayList arrayList = new ArrayList();
        // Walks grantResults by index and takes the entry at the same index from list, so list
        // must have at least as many entries. -1 is PackageManager.PERMISSION_DENIED; for example,
        // list [A, B] with results [0, -1] gives [B].
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == -1) {
                arrayList.add(list.get(i));
            }
        }
        return arrayList;
    }

    public static List<String> getGrantedPermissions(List<String> list, int[] grantResults) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < grantResults.length; i++) {
            // 0 is PackageManager.PERMISSION_GRANTED; with [A, B] and [0, -1] this gives [A].
            if (grantResults[i] == 0) {
                arrayList.add(list.get(i));
            }
        }
        return arrayList;
    }
}
