/*
 * Single-method callback that is handed a SettingActivity through bindSettings.
 */
package unnamed;

import co.torvalix.user.v2.ui.setting.SettingActivity;

public interface SettingActivityCallback {

    void bindSettings(SettingActivity activity);
}
