/*
 * Returns a fixed, fully qualified view model class name.
 */
package unnamed;

public abstract class ViewModelNames {
    public static String getViewModelName() {
        return "co.torvalix.lib.common.v2.viewmodel.user.UserTransactionViewModel";
    }
}
