/*
 * Exposes a view-model class's fully qualified name as a plain string.
 */
package unnamed;

public abstract class FeedMainViewModelName {
    /**
     * 返回 FeedMainViewModel 的全类名
     */
    public static String getClassName() {
        return "co.torvalix.lib.common.v2.viewmodel.dialog.FeedMainViewModel";
    }
}
