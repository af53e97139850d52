package unnamed;

public abstract class UserAccountViewModelKey {
    // Fully qualified name of the view model class, the key of its provider in the view model map.
    public static String provide() {
        return "co.torvalix.user.v2.viewmodel.UserAccountViewModel";
    }
}
