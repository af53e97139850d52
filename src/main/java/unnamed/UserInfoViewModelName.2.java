package unnamed;

public abstract class UserInfoViewModelName {

    /**
     * The name is a literal, so it must be edited by hand if that class is renamed or moved.
     */
    public static String getClassName() {
        return "co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel";
    }
}
