package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.NetResponse

/**
 * 评审对话 网络返回 列表
 *
 */
data class DialogReviewListNetData(
    val dialogs:ArrayList<DialogReviewNetData>
) :NetResponse()
