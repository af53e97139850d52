package co.torvalix.lib.common.bean

import unnamed.VoidAction

/**
 * 发送RTM消息失败时传递的数据
 */
data class SendRTMMsgFailed(val msg: String,
                            val code: Int,
                            val messageByRtm: String,//RTM消息
                            val channelName: String,//频道ID
                            val onSuccess: VoidAction,//成功回调
                            val isPeer: Boolean//是否P2P
)
