/*
 * Returns two fixed, fully qualified class names: one for the user info page view model and one
 * for the user info view model.
 */
package unnamed;

public abstract class UserInfoViewModelName {
    public static String getViewModelClassName() {
        return "co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel";
    }

    public static String getClassName() {
        return "co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel";
    }
}
