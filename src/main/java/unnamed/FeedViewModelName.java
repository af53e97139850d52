/*
 * Supplies the fully qualified feed view model class name as a fixed string.
 */
package unnamed;

public abstract class FeedViewModelName {
    public static String getViewModelClassName() {
        return "co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel";
    }
}
