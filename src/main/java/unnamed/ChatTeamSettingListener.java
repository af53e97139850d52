/*
 * Callback that receives the team chat setting activity once it is bound.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.message.chat.ChatTeamSettingActivity;

public interface ChatTeamSettingListener {

    void onSettingActivityBound(ChatTeamSettingActivity activity);


}
