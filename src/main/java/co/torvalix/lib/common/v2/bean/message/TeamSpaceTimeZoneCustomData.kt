/*
 * Holds a nullable key, an hour that defaults to -1 and a Long end that defaults to 0.
 */
package co.torvalix.lib.common.v2.bean.message

data class TeamSpaceTimeZoneCustomData(
    val key: String? = "",
    val hour: Int = -1,
    val end: Long = 0,
)
