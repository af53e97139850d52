/*
 * Supplies the SettingViewModel's fully qualified class name as a string.
 */
package unnamed;

public abstract class SettingViewModelNames {
    public static String viewModelName() {
        return "co.torvalix.lib.common.v2.viewmodel.user.SettingViewModel";
    }
}
