package co.torvalix.lib.common.v2.bean.dialog

/**
 *   贡献榜
 */
data class ContributeNetResponse(
    //贡献榜 二次 分类 类型 "asset" "translation" "topic"
    var kind: String,
) {
    //asset 贡献榜 二次 详情
    var asset: AssetContributeData? = null

    //translation 贡献榜 二次 详情
    var translation: TranslationContributeData? = null

    //topic 贡献榜 二次 详情
    var topic: TopicContributeData? = null

    //feedback 贡献榜 二次 详情
    var feedback: FeedbackListContributeData? = null

    //ranking 贡献榜 二次 详情
    var ranking: RankingContributeData? = null

    // 语言习得 贡献榜 二次 详情
    var readAfter: ReadAfterListContributeData? = null
}
