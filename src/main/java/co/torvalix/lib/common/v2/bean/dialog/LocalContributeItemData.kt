/*
 * Holds a contribution's kind plus four nullable detail slots, all null at first.
 */
package co.torvalix.lib.common.v2.bean.dialog

/**
 * 贡献的内容详情
 */
data class LocalContributeItemData(val kind: String) {

    /**
     * These are body properties, so equality and copy compare only kind.
     */
    var topic: TopicNetResponse? = null
    var translation: TranslationContributeData? = null
    var readAfter: ReadAfterContributeData? = null
    var feedback: FeedbackContributeData? = null
}
