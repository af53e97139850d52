package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

/**
 * 用户加入
 * @property isJoin true 加入 false 离开
 */
data class RTCOnUserJoined(val uid: Int, val elapsed: Int, val isJoin: Boolean) : Serializable
