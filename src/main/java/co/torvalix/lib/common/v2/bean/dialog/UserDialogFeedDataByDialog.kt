package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * 单个用户的对话数据
 * @param user UserInfoNetResponse 用户信息
 * @param list ArrayList<FeedUserDialogInfoData>? 对话作品列表，可为null
 */
data class UserDialogFeedDataByDialog(
    val user: UserInfoNetResponse,
    val list: ArrayList<FeedUserDialogInfoData>? = null
)
