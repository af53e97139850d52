package co.torvalix.lib.common.v2.bean.dialog

/**
 * 申请翻译的请求体
 */
data class TranslationNewRequest(val text: String) :
    TranslationRequest()
