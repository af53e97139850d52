/*
 * Supplies the fully qualified class name of the VIP dialog ViewModel as a string.
 */
package unnamed;

public abstract class VipDialogViewModelNames {
   public static String getViewModelClassName() {
      return "co.torvalix.lib.common.v2.viewmodel.dialog.VipDialogViewModel";
   }
}
