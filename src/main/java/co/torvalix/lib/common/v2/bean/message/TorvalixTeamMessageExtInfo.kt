/*
 * Two nullable string-keyed maps, userInfo and replyMessage, both null by default.
 */
package co.torvalix.lib.common.v2.bean.message

import java.util.HashMap

data class TorvalixTeamMessageExtInfo(
    val userInfo: HashMap<String, Any>? = null,
    val replyMessage: HashMap<String, Any>? = null,
)
