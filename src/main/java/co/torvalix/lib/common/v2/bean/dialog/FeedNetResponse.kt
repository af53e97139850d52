/*
 * One feed item tagged by an integer kind, with a nullable slot for each payload type, all
 * starting null.
 */
package co.torvalix.lib.common.v2.bean.dialog

// 新的フィード取得用データクラス
data class FeedNetResponse (val kind:Int) {
    /**
     * Only kind is in the constructor, so equals, hashCode and copy ignore every payload slot.
     */
    var topic: IssueFeedData? = null
    var banner: BannerFeedData? = null
    var captains: List<CaptainCallFeedData>? = null
    var dialogByLearners: LearnDialogFeedData? = null
    var dialogByUser: UserDialogFeedDataByDialog? = null
    var dialogPack: DialogPackFeedData? = null
    var header: HeaderFeedData? = null
    var nativeRanking: RankingContributeData? = null
    var nativeUsers: List<NativeUserTeamInfoData>? = null
    var webview: WebBannerFeedData? = null
    val tagList: List<TagListItemBean>? = null
}
