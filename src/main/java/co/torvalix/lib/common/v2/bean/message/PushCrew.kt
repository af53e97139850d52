package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

/**
 * Generated equals compares name and hash; both are immutable vals. Serializable, as the push
 * messages that hold it are.
 */
data class PushCrew(val name: String, val hash: String) : Serializable
