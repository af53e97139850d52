/*
 * Declares the one method that injects dependencies into a SettingAvatarActivity.
 */
package unnamed;

import co.torvalix.user.v2.ui.setting.SettingAvatarActivity;

public interface SettingAvatarActivityInjector {
    void injectSettingAvatarActivity(SettingAvatarActivity settingAvatarActivity);
}
