/*
 * Supplies the fully qualified class name of the chat team setting view model as a fixed string.
 */
package unnamed;

public abstract class ChatTeamViewModelNames {
    public static String getChatTeamSettingViewModelName() {
        return "co.torvalix.lib.common.v2.viewmodel.message.ChatTeamSettingViewModel";
    }
}
