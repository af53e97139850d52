package co.torvalix.lib.common.v2.bean.dialog

/**
 *   贡献榜
 */
data class ContributeMainNetResponse(
    val mimicsToRate: Int? = 0,
    // 段位 有可能为null !!!
    var ranking: RankingContributeData? = null,
    var importUrl: Int = 0
)
