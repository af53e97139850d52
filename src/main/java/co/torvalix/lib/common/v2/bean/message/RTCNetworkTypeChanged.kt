package co.torvalix.lib.common.v2.bean.message

/**
 * 网络类型改变
 * @property type 网络类型
 * @property ts 时间
 */
data class RTCNetworkTypeChanged(val type: Int, val ts: Long = System.currentTimeMillis())
