/*
 * Returns a fixed, fully qualified class name string for the user assets view model.
 */
package unnamed;

public abstract class UserAssetsViewModelName {
    public static String className() {
        return "co.torvalix.user.v2.viewmodel.UserAssetsViewModel";
    }
}
