package co.torvalix.lib.common.v2.bean.dialog

/**
 * 对话参与者网络请求返回
 *
 */
data class DialogParticipantsNetResponse(
    val patron: DialogUserPatronsListNetResponse? = null, //赞助列表
    val liker: DialogUserListNetResponse? = null,//点赞列表
)
