/*
 * Supplies the ShareDialogViewModel's fully qualified class name as a string.
 */
package unnamed;

public abstract class ShareDialogViewModelNames {
    public static String viewModelName() {
        return "co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel";
    }
}
