package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * 播放卡片详情
 *
 */
data class PlayerListAll(
    val creator: UserInfoNetResponse,
    val list: ArrayList<DialogCard>,
    val count: Int,
    val prevTrail: String?,
    val nextTrail: String?,
    val title: String
)
