package co.torvalix.lib.common.v2.bean.message

/**
 * 翻译文本请求
 */
data class TransTextRequest(
    val text: String,
    val langTo: String,
)
