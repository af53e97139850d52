package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.NetResponse

/**
 * 新建翻译的响应
 *
 */
data class NewTranslationResponse(
    val hash: String
) : NetResponse()
