/*
 * Serializable bundle of chat options; only rtmChannelName is mutable, and rtmChannelName and
 * isFromNotice have defaults.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class ChatTeamSkipData(
    val masterUserHash:String,//自己
    val lang:String,
    val tabIndex:Int,
    val showOpenCaptain:Boolean,
    val isClickCall:Boolean,
    var rtmChannelName:String = "",//音信channerName
    val isFromNotice:Boolean = false,
    ) : Serializable
