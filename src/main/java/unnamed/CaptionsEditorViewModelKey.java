package unnamed;

public abstract class CaptionsEditorViewModelKey {
    // Fully qualified name of the view model class, the key of its provider in the view model map.
    public static String provide() {
        return "co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CaptionsEditorViewModel";
    }
}
