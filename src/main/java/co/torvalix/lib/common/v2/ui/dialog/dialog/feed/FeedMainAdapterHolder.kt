/*
 * Sets up the main feed list with a loading-marker item type and many delegates for
 * FeedNetResponse, and the linker picks one of them for each item by its kind. appendPage swaps in
 * a new page's items and tells the adapter what changed.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.text.TextUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ListLoadAnimItemData
import co.torvalix.lib.common.v2.bean.dialog.FeedMediaPageData
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingFeedItemDelegate
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.FeedMainViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import unnamed.BaseAdapterHolder
import unnamed.FeedMediaListener
import unnamed.LoadAnimDelegate
import unnamed.UserDialogFeedDelegate
import unnamed.WebBannerAdapter

class FeedMainAdapterHolder(
    context: FeedMediaListener?,
    mCrewViewModel: CrewViewModel,
    mUserInfoViewModel: UserInfoViewModel,
    mMainModel: FeedMainViewModel,
    mPageLang: String
) : BaseAdapterHolder() {

    init {
        adapter.register(ListLoadAnimItemData::class.java, LoadAnimDelegate())
        // Every delegate here serves the same FeedNetResponse type, so each class the linker
        // returns must be one of these registered instances.
        adapter.register(FeedNetResponse::class.java).to(
            FeedKind1ItemDelegate(context),
            FeedKind2ItemDelegate(context),
            WebBannerAdapter(context),
            DialogPackHomeFeedItemDelegate(context, mCrewViewModel, mUserInfoViewModel),
            UserDialogFeedDelegate(context),
            FeedKind21ItemDelegate(context),
            RankingFeedItemDelegate(context),
            NativeUserTeamFeedItemDelegate(context),
            CaptainCallItemDelegate(context, mMainModel),
            TagsCallItemDelegate(R.string.feed_label_tag, mPageLang),
            DefaultFeedItemDelegate()
        ).withKotlinClassLinker { _, item ->
            // Picks the delegate by the feed item's kind
            when (item.kind) {
                // For example, kind 11 maps to DialogPackHomeFeedItemDelegate, while an unlisted
                // kind such as 4 or 0 falls through to DefaultFeedItemDelegate.
                1 -> FeedKind1ItemDelegate::class
                2 -> FeedKind2ItemDelegate::class
                3 -> WebBannerAdapter::class
                11 -> DialogPackHomeFeedItemDelegate::class
                51 -> TagsCallItemDelegate::class
                20 -> UserDialogFeedDelegate::class
                21 -> FeedKind21ItemDelegate::class
                31 -> RankingFeedItemDelegate::class
                32 -> NativeUserTeamFeedItemDelegate::class
                33 -> CaptainCallItemDelegate::class
                else -> DefaultFeedItemDelegate::class
            }
        }
    }

    /**
     * The adapter's items become data.feedData alone, plus a trailing loading marker when
     * nextTrail is non-empty, so earlier items stay only if feedData contains them.
     */
    fun appendPage(data: FeedMediaPageData) {
        val oldSize = itemCount()
        val newData = mutableListOf<Any>()
        newData.addAll(data.feedData)
        if (!TextUtils.isEmpty(data.nextTrail)) {
            newData.add(ListLoadAnimItemData())
        }
        adapter.items = newData
        // With 10 old items and 25 new ones, 15 rows are reported inserted at position 10. This
        // treats the first oldSize rows as unchanged, and a list of equal or smaller size goes
        // through notifyDataChanged instead.
        if (oldSize < newData.size) {
            adapter.notifyItemRangeInserted(oldSize, newData.size - oldSize)
        } else {
            notifyDataChanged()
        }

    }
}
