/*
 * Returns a fixed, fully qualified class name string for the clip view model.
 */
package unnamed;

public abstract class ClipViewModelName {
    public static String className() {
        return "co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ClipViewModel";
    }
}
