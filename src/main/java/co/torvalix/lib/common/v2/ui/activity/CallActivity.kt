/*
 * Passes the chat-team data from ENTER_DATA on to PageUtils.openChatTeam and then closes itself at
 * once.
 */
package co.torvalix.lib.common.v2.ui.activity

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.ChatTeamSkipData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity

class CallActivity : BaseRootActivity() {

    override fun onSetupCreate() {
        // The non-null cast throws if ENTER_DATA is missing or holds another type.
        val enterData = intent.getSerializableExtra("ENTER_DATA") as ChatTeamSkipData
        PageUtils.instance.openChatTeam(
            this,
            enterData.masterUserHash,
            enterData.lang,
            enterData.tabIndex,
            enterData.showOpenCaptain,
            enterData.isClickCall,
            enterData.isFromNotice
        )
        // Finishing right after the open keeps this activity out of the back stack.
        finish()
    }
}
