/*
 * Bundles a list of room details with a single user record, integer settings and optional status
 * data. amICrew defaults to -1 rather than 0, so an omitted value differs from an explicit 0.
 */
package co.torvalix.lib.common.v2.bean.message

data class TeamSpaceNetResponse(
    val rooms: List<TeamSpaceDetailNetResponse>,
    val user: TeamSpaceMasterUserNetResponse,
    val lang: String = "",
    val followedByMe: Int = 0,
    val pushFilter: Int = 0,
    val pinned: Int = 0,
    val amICrew: Int = -1,
    val statusCurrent: TeamSpaceTimeZoneCustomData? = null,
    val statusRules: ArrayList<TeamSpaceStatueRuleNetResponse>? = null,
)
