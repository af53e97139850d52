package co.torvalix.lib.common.v2.bean.dialog

/**
 * 句子投票的请求体
 */
data class TranslationVoteRequest(val translation: String, val vote: Int) :
    TranslationRequest()
