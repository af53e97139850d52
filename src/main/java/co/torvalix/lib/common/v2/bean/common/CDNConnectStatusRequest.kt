package co.torvalix.lib.common.v2.bean.common

import java.util.ArrayList

/**
 * CDN-联接统计数据
 */
data class CDNConnectStatusRequest(
    val cdn: ArrayList<CDNConnectStatusData>
)
