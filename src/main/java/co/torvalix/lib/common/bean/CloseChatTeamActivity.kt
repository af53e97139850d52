/*
 * Wraps one integer named close in an immutable data value.
 */
package co.torvalix.lib.common.bean

data class CloseChatTeamActivity(val close: Int)
