package co.torvalix.lib.common.v2.bean.dialog

/**
 * Only hash and text are required; the other four may be null.
 */
data class Ex(
    /**例句hash*/
    val hash: String,
    /**例句文本*/
    val text: String,
    /**例句翻译文本*/
    val translation: String?,
    /**例句音频地址*/
    val audio: String?,
    /**例句所在对话*/
    val dialog: ExDialog?,
    /**例句来源*/
    val origin: String?
)
