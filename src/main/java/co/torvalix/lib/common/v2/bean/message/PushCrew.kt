package co.torvalix.lib.common.v2.bean.message

/**
 * Generated equals compares name and hash; both are immutable vals.
 */
data class PushCrew(val name: String, val hash: String)
