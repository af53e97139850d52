package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

/**
 * @param enable true if the user's local video is enabled
 */
data class UserEnableLocalVideo(
    val uid: Int, val enable: Boolean,
) : Serializable
