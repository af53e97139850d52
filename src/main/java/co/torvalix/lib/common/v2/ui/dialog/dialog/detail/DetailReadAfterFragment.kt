/*
 * Shows a dialog event's list of read-after comments, backed by three view models scoped to the
 * hosting activity. The detail and comment-list observers set the two loaded flags and push data
 * to the adapter. Once both flags are set, checkScrollStatus may scroll to the parent hash and
 * select it. Playing-state changes are sent to the visible rows along with targetHash, which the
 * selected-comment observer keeps up to date. Adapter events arrive through the EventSink
 * overrides and go either to the ranking view model or to the callback taken from the parent
 * fragment or the activity.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.bean.dialog.LocalMediaPlayingData
import co.torvalix.lib.common.v2.databinding.M12FragmentDialogDetailContentBinding
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRankViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import co.torvalix.lib.common.web.web.WebActivity
import unnamed.CommentListAdapter
import unnamed.DialogCallback
import unnamed.EventSink
import unnamed.LoadMoreController

class DetailReadAfterFragment : BaseBindingFragment<M12FragmentDialogDetailContentBinding>(), EventSink {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M12FragmentDialogDetailContentBinding {
        return M12FragmentDialogDetailContentBinding.inflate(inflater, container, false)
    }


    /**
     * These are shared with the hosting activity, so their state outlives this fragment's view.
     */
    val dialogViewModel: DialogViewModel by activityViewModels()
    val detailViewModel: DialogDetailViewModel by activityViewModels()
    val readsRankViewModel: DialogReadsRankViewModel by activityViewModels()

    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapterHolder: CommentListAdapter
    var pullRefresher: LoadMoreController = LoadMoreController()
    /**
     * Hash of the selected comment, or empty when nothing is selected; it is passed to every
     * visible row on each playing-state change.
     */
    var targetHash: String = ""

    /**
     * Both flags must be true before checkScrollStatus will scroll.
     */
    var listLoaded: Boolean = false
    var detailLoaded: Boolean = false

    fun updateListView() {
        val value = dialogViewModel.dialogDetailLiveData.value
        val evt = value?.event
        val comments = readsRankViewModel.commentList.value
        mAdapterHolder.setCommentsWithEvent(comments, evt)
        // The placeholder shows only when there are no comments and no event. For example, zero
        // comments with an event present keeps it hidden.
        val empty = (comments?.size ?: 0) == 0 && evt == null
        mBinding.groupNullData.setVisibleOrInvisible(empty)
        checkScrollStatus()
    }

    fun updatePlayingStatus(status: LocalMediaPlayingData) {
        val rv = mBinding.rvList
        val layoutManager = rv.layoutManager
        // Rows are updated only under a LinearLayoutManager; any other manager leaves them as they
        // are.
        if (layoutManager is LinearLayoutManager) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // Both positions are -1 when nothing is visible. For example, first 3 and last 7 give
            // a count of 4, which becomes 5 below.
            var count = lastVisible.minus(firstVisible)
            if (firstVisible != -1 && lastVisible != -1 && count >= 0) {
                count += 1
                if (count >= 0) {
                    for (i in 0..count) {
                        // getChildAt indexes the attached child views, not adapter positions; a
                        // missing child is skipped.
                        val child = layoutManager.getChildAt(i) ?: continue
                        val holder = rv.getChildViewHolder(child) ?: continue
                        if (holder !is ReadAfterItemViewHolder) continue
                        holder.updatePauseState(targetHash, status.playing, status.progress)
                    }
                }
            }
        }
    }

    val TAG: String = "DetailReadAfterFragment"

    override fun onReady() {
        val e = dialogViewModel.dialogDetailLiveData.value?.event
        // With no event or an empty event hash, no page is opened.
        if (e == null || TextUtils.isEmpty(e.hash)) return
        val data = DialogDataManage.buildEventWebData(e.hash, 1)
        val bundle = Intent()
        // The web data reaches WebActivity under the "ENTER_DATA" key.
        bundle.putExtra("ENTER_DATA", data)
        bundle.setClass(requireContext(), WebActivity::class.java)
        startActivity(bundle)
    }

    override fun onWaitShareCleared(readAfterHash: String) {
        readsRankViewModel.clearWaitShareFlag(readAfterHash)
    }

    override fun onProgress(readAfterHash: String, progress: Int) {
        // Only the hash is used here; it toggles that comment's selection in the view model.
        readsRankViewModel.toggleSelectedByHash(readAfterHash)
    }

    override fun onError(userHash: String) {
        PageUtils.openFinalInfo(userHash)
    }

    override fun onComplete(readAfterHash: String) {
        // The second argument is always an empty string.
        callback?.onClickRateReadAfterMore(readAfterHash, "")
    }

    override fun initialized() {
        dialogViewModel.dialogDetailLiveData.observe(viewLifecycleOwner) {
            mAdapterHolder.setUserInfo(it.creatorUser)
            detailLoaded = true
            tryCatchFinally({
                if (it.event != null) {
                    updateListView()
                } else {
                    checkScrollStatus()
                }
            })
        }

        readsRankViewModel.commentList.observe(viewLifecycleOwner) {
            // Every list emission stops the refresh spinner and resets paging before the list is
            // redrawn.
            mBinding.srListView.isRefreshing = false
            pullRefresher.reset()
            listLoaded = true
            updateListView()
        }

        readsRankViewModel.playingState.observe(viewLifecycleOwner) {
            // 播放状态变化
            updatePlayingStatus(it)
        }

        readsRankViewModel.currentSelectedComment.observe(viewLifecycleOwner) {
            // 选中状态变化
            targetHash = it?.hash.orEmpty()


        }
    }

    override fun onWarning(readAfterHash: String) {
        callback?.shareReadAfter(readAfterHash)
        // The share request goes out first, and then the comment's wait-share flag is cleared.
        readsRankViewModel.clearWaitShareFlag(readAfterHash)
    }

    override fun setupViews(view: View) {

        mAdapterHolder = CommentListAdapter(this)
        mAdapterHolder.attachRecyclerView(mBinding.rvList)

        pullRefresher.addRefreshListener(mBinding.srListView) {
            // true reloads from the start; the load-more listener below passes false to fetch the
            // next page.
            readsRankViewModel.loadReadsRankList(true)

        }

        pullRefresher.addLoadMoreListener(mBinding.rvList, 0) {
            readsRankViewModel.loadReadsRankList(false)
        }

        mBinding.viewNullImg.setImageResource(R.drawable.m12_img_reads_none)
        mBinding.viewNullText.setText(getString(R.string.dialog_repeat_none))

    }

    /**
     * 检查滚动状态-
     */
    fun checkScrollStatus() {
        if (listLoaded.and(detailLoaded)) {
            // The scroll goes ahead only when this call returns true.
            if (!detailViewModel.consumePendingAction()) {
                return
            }
            if (callback?.isRemoteReplay != true) {
                return
            }

            // This local hides the field, so the selection-based targetHash is not changed here.
            val targetHash = callback?.parentHashOrEmpty.orEmpty()
            val idx = mAdapterHolder.findCommentIndex(targetHash)
            if (idx < 0) {
                return
            }
            mBinding.rvList.scrollToPosition(idx)
            tryCatchFinally({
                // After 300 ms the found comment is selected through onProgress, with its index
                // passed as the progress.
                mBinding.rvList.postDelayed({
                    onProgress(targetHash, idx)
                }, 300)
            })
        }
    }

    /**
     * Resolved on every access, with the parent fragment checked before the activity;
     * requireActivity throws if the fragment is detached.
     */
    val callback: DialogCallback?
        get() = when {
            parentFragment is DialogCallback -> parentFragment as DialogCallback
            requireActivity() is DialogCallback -> requireActivity() as DialogCallback
            else -> null
        }
}
