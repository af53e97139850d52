/*
 * Callback that receives a SettingDialogActivity through onSettingDialog.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.setting.SettingDialogActivity;

public interface SettingDialogListener {
   void onSettingDialog(SettingDialogActivity activity);
}
