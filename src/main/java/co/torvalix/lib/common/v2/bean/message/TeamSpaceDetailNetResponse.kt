/*
 * Holds one room entry: its tid, welcome text, an optional notice card, and two nullable Int card
 * values that default to 0.
 */
package co.torvalix.lib.common.v2.bean.message

data class TeamSpaceDetailNetResponse(
    val tid: String,
    val welcome: String? = "",
    val noticeCard: TeamSpaceNoticeCard? = null,
    val settingCard: Int? = 0,
    val inviteCard: Int? = 0,
)
