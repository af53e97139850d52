/*
 * Serializable team chat settings: team and master identity are fixed at construction, while
 * captain status, language, rules and display modes are set afterwards.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class ChatTeamSettingSkipData(
    val teamId: String,
    val masterUserHash: String,
    val master4SelfFlag: Boolean,
) : Serializable {
    var isCaptain: Boolean = false

    // 已经是成员后的状态：1liao，0没聊
    var amICrew: Int = 0
    var lang: String = ""

    // 当前成员的状态
    var statusCurrent: TeamSpaceTimeZoneCustomData? = null
    /**
     * statusRules and statusCurrent stay null until assigned, so readers must handle null.
     */
    var statusRules: ArrayList<TeamSpaceStatueRuleNetResponse>? = null
    var followState: Int = 0//-1关注，0没关注，1follow后续
    var welcomeText: String = ""
    var noticeModel: Int = 0//0系统default,1tip,2modal
    var topPinnedModel: Int = 0//0不置顶,1置顶
    var skipInputFlag: Boolean = false//0可编辑，1跳过
}
