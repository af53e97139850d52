/*
 * Returns a fixed, fully qualified class name string for a view model.
 */
package unnamed;

public abstract class DialogViewModelNames {
    public static String getViewModelClassName() {
        return "co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRecordViewModel";
    }
}
