/*
 * Carries setting values that are all non-null with defaults, except statusCurrent, which defaults
 * to null.
 */
package co.torvalix.lib.common.v2.bean.message

data class TeamSpaceSettingRequest(
    val follow: Int = 0,
    val pinned: Int = 0,
    val pushFilter: Int = 0,
    val welcome: String = "",
    val statusCurrent: TeamSpaceTimeZoneCustomData? = null
)
