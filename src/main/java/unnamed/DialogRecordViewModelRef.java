/*
 * Supplies the fully qualified class name string of a dialog record view model.
 */
package unnamed;

public abstract class DialogRecordViewModelRef {
   public static String getClassName() {
      return "co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogRecordViewModel";
   }
}
