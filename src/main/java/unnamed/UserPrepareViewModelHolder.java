/*
 * Returns a fixed, fully qualified class name for a user-prepare view model.
 */
package unnamed;

public abstract class UserPrepareViewModelHolder {
    public static String getViewModelClassName() {
        return "co.torvalix.lib.common.v2.viewmodel.user.UserPrepareViewModel";
    }
}
