/*
 * Returns a fixed, fully qualified class name for a chat team view model.
 */
package unnamed;

public abstract class ChatTeamViewModelHolder {
    public static String getViewModelClassName() {
        return "co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel";
    }
}
