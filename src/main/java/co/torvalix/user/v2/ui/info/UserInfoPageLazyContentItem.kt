/*
 * Picks which tab pager to draw inside one lazy list item, based on the selected tab index and
 * whether the page belongs to the viewing user. The constructor holds the view models, states and
 * callbacks, and each pager gets only the subset it needs. The own-profile branch covers indices 0
 * to 8 and the other-user branch covers 0 to 5, so one index can mean different tabs: index 3
 * shows CaptainCallListPager on one's own page but DialogPractiseListPager on another user's page.
 * An index with no match, or a null one, draws nothing.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.user.v2.ui.info.mytab.CaptainCallListPager
import co.torvalix.user.v2.ui.info.mytab.CommentListPager
import co.torvalix.user.v2.ui.info.mytab.DialogPractiseListPager
import co.torvalix.user.v2.ui.info.mytab.DialogWorkListPager
import co.torvalix.user.v2.ui.info.mytab.FeedItemListPager
import co.torvalix.user.v2.ui.info.mytab.LikedListPager
import co.torvalix.user.v2.ui.info.mytab.PlayListPager
import co.torvalix.user.v2.ui.info.mytab.ReadsListPager
import co.torvalix.user.v2.ui.info.mytab.TransListPager

/**
 * As a data class, two instances are equal only when every constructor value is equal, including
 * the state and lambda references.
 */
internal data class UserInfoPageLazyContentItem(
    private val selfFlag: Boolean,
    private val tabSelectedState: State<Int?>,
    private val pageModel: UserInfoPageViewModel,
    private val showIndexState: MutableState<Int>,
    private val action: UserInfoCallback,
    private val feedViewModel: FeedViewModel,
    private val shareDialogViewModel: ShareDialogViewModel,
    private val userHash: String,
    private val userInfoViewModel: UserInfoViewModel,
    private val crewViewModel: CrewViewModel,
    private val onClickShootVideo: () -> Unit,
    private val blockViewModel: BlockViewModel,
) {
    /**
     * The operator form lets an instance be called like a function with a LazyItemScope.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {

        //分两套列表显示，自己和其他人的界面不同
        if (selfFlag) {
            // Reading the State value here makes the item recompose when the selected tab changes.
            // A null value matches no index and reaches else.
            when (tabSelectedState.value) {
                // This is the only pager that receives selfFlag, showIndexState, the share and
                // crew view models and the shoot-video callback.
                0 -> FeedItemListPager(
                    pageModel = pageModel,
                    selfFlag = selfFlag,
                    showIndexState = showIndexState,
                    action = action,
                    feedViewModel = feedViewModel,
                    shareDialogViewModel = shareDialogViewModel,
                    userHash = userHash,
                    userInfoViewModel = userInfoViewModel,
                    crewViewModel = crewViewModel,
                    onClickShootVideo = onClickShootVideo
                )

                1 -> DialogWorkListPager(
                    pageModel = pageModel, action = action
                )

                // Indices 0 to 2 match in both branches. From 3 on, this branch has an extra tab,
                // so later tabs sit one slot higher than for other users.
                2 -> PlayListPager(pageModel = pageModel)
                //悬赏
                3 -> CaptainCallListPager(pageModel = pageModel, feedViewModel = feedViewModel)
                //读心
                4 -> DialogPractiseListPager(pageModel = pageModel)
                //关注
                5 -> ReadsListPager(
                    pageModel = pageModel,
                    blockViewModel = blockViewModel,
                    action = action
                )
                //交易记录
                6 -> TransListPager(pageModel = pageModel, action = action)
                //评论
                7 -> CommentListPager(pageModel = pageModel, action = action)
                //点赞的记录
                8 -> LikedListPager(pageModel = pageModel, action = action)
                else -> {}
            }
        } else {
            // Null becomes -1 here, which also reaches else, so the result matches the self
            // branch.
            when (tabSelectedState.value ?: -1) {
                //作品
                0 -> FeedItemListPager(
                    pageModel = pageModel,
                    selfFlag = selfFlag,
                    showIndexState = showIndexState,
                    action = action,
                    feedViewModel = feedViewModel,
                    shareDialogViewModel = shareDialogViewModel,
                    userHash = userHash,
                    userInfoViewModel = userInfoViewModel,
                    crewViewModel = crewViewModel,
                    onClickShootVideo = onClickShootVideo
                )

                1 -> DialogWorkListPager(
                    pageModel = pageModel, action = action
                )

                // In this branch TransListPager is index 5 instead of 6, and the comment and liked
                // pagers have no index at all.
                2 -> PlayListPager(pageModel = pageModel)
                //读心
                3 -> DialogPractiseListPager(pageModel = pageModel)
                //关注
                4 -> ReadsListPager(
                    pageModel = pageModel,
                    blockViewModel = blockViewModel,
                    action = action
                )
                //交易记录
                5 -> TransListPager(pageModel = pageModel, action = action)

                else -> {}
            }
        }
    }
}
