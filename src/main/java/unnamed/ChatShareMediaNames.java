/*
 * Supplies one fixed, fully qualified view model class name as a string.
 */
package unnamed;

public abstract class ChatShareMediaNames {
    public static String viewModelName() {
        return "co.torvalix.lib.common.v2.viewmodel.message.ChatShareMediaViewModel";
    }
}
