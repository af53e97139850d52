/*
 * Pairs an optional title and body text, both defaulting to empty strings rather than null.
 */
package co.torvalix.lib.common.v2.bean.message

data class TeamSpaceNoticeCard(
    val title: String? = "",
    val body: String? = "",
)
