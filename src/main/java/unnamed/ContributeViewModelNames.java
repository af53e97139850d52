/*
 * Supplies the fully qualified class name of a view model as a fixed string.
 */
package unnamed;

public abstract class ContributeViewModelNames {
   public static String contributeMainViewModelName() {
      return "co.torvalix.lib.common.v2.viewmodel.dialog.ContributeMainViewModel";
   }
}
