/*
 * Special-cases checks for the ACCEPT_HANDOVER permission, answering from the app's own grant
 * state. Every other permission goes to the base checker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class HandoverPermissionChecker extends PermissionCheckerBase {
   @Override
   public boolean isGrantedPermission(Context context, String permission) {
      return PermissionUtils.isSamePermission(permission, "android.permission.ACCEPT_HANDOVER") ? PermissionUtils.isGranted(context, permission) : super.isGrantedPermission(context, permission);
   }

   @Override
   public boolean isPermanentDenied(Activity activity, String permission) {
      if (PermissionUtils.isSamePermission(permission, "android.permission.ACCEPT_HANDOVER")) {
         boolean denied;
         check: {
            // A granted permission is not denied at all.
            if (!PermissionUtils.isGranted(activity, permission)) {
               boolean noRationale;
               if (!PermissionUtils.shouldShowRationale(activity, permission)) {
                  noRationale = true;
               } else {
                  noRationale = false;
               }

               // Not granted with no rationale to show counts as permanently denied. Not granted
               // but with a rationale shown returns false.
               if (noRationale) {
                  denied = true;
                  break check;
               }
            }

            denied = false;
         }

         return denied;
      } else {
         return super.isPermanentDenied(activity, permission);
      }
   }
}
