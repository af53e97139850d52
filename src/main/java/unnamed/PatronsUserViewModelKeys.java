package unnamed;

public abstract class PatronsUserViewModelKeys {
   // Fully qualified name of the view model class
   public static String provide() {
      return "co.torvalix.lib.common.v2.viewmodel.dialog.PatronsUserViewModel";
   }
}
