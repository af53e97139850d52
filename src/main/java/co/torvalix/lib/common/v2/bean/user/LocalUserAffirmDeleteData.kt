/*
 * Immutable affirmType and targetHash pair; affirmType defaults to -1 when omitted.
 */
package co.torvalix.lib.common.v2.bean.user

data class LocalUserAffirmDeleteData(
    val affirmType: Int = -1,
    val targetHash: String = ""
)
