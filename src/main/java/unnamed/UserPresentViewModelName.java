/*
 * Returns a fixed, fully qualified class name string for the user present view model.
 */
package unnamed;

public abstract class UserPresentViewModelName {
    public static String className() {
        return "co.torvalix.lib.common.v2.viewmodel.user.UserPresentViewModel";
    }
}
