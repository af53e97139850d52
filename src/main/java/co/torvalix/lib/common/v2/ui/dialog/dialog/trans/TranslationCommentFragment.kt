/*
 * Shows a translation's comments in a dialog page. A header count and the list are filled from
 * comment data held in an activity-scoped view model. The next page is requested on scroll, and
 * only while the comment view model reports more to load. Votes, input requests and user lookups
 * go to a host that is either the parent fragment or the activity. The adapter holder must be
 * created in setupViews before the first data arrives, or bindTransData throws on the lateinit
 * access.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.trans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.LocalTransCommentData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.databinding.M12FragmentDialogTransCommentBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.CommentListFragment
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.BaseCommentViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogTransCommentViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogTransViewModel

import unnamed.LoadMoreController
import unnamed.TransAdapterHolder
import unnamed.TransDetailListener
import unnamed.TransTitleAction

class TranslationCommentFragment :
    CommentListFragment<M12FragmentDialogTransCommentBinding>(), TransTitleAction {

    /**
     * Activity-scoped, so these instances are shared with the activity and any sibling fragments
     * that use the same view model types.
     */
    private val transViewModel by activityViewModels<DialogTransViewModel>()
    private val transCommentViewModel by activityViewModels<DialogTransCommentViewModel>()
    private val feedViewModel by activityViewModels<FeedViewModel>()
    private val loadMoreController = LoadMoreController()
    /**
     * Assigned only in setupViews. Any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapterHolder: TransAdapterHolder

    override fun getCommentViewModel(): BaseCommentViewModel {
        return transCommentViewModel
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): M12FragmentDialogTransCommentBinding {
        return M12FragmentDialogTransCommentBinding.inflate(inflater, container, false)
    }

    override fun initialized() {
        // Tying the observer to viewLifecycleOwner stops binding once the view is destroyed, while
        // mBinding may be gone.
        transViewModel.commentData.observe(viewLifecycleOwner) { bindTransData(it) }
    }

    private fun bindTransData(data: LocalTransCommentData?) {
        mBinding.run {
            // A null data, null transData or zero count all give 0. So 5 comments give "title 5",
            // and 0 gives the title with only a trailing space.
            val count = data?.transData?.comments ?: 0
            val show = if (count > 0) "$count" else ""
            tvTopTitle.text = "${getString(R.string.comments_replies_title)} $show"
        }
        // The holder also learns whether another page exists.
        mAdapterHolder.bindData(data, transCommentViewModel.hasNextTrail())
    }

    override fun onReportComment(hash: String, data: CommentNetData?) {
        // A null comment is ignored, so no report page opens.
        data ?: return
        PageUtils.openReport(requireActivity(), ReportSealed.Comment(data))
    }

    override fun updateTransLike(transHash: String, like: Boolean) {
        findHost()?.onVoteTrans(transHash, like)
    }

    override fun onUserInfoLoaded(response: UserInfoNetResponse?, commentHash: String) {
        response ?: return
        findHost()?.onClickPresentComment(response, commentHash)
    }

    override fun setupViews(view: View) {
        mAdapterHolder = TransAdapterHolder(this)
        mBinding.run {
            ivTopBack.setOnClickListener(clickListener)
            tvInputTip.setOnClickListener(clickListener)
            mAdapterHolder.attachRecyclerView(rvList)
            // Pull-to-refresh is turned off. The list only grows through the load-more listener
            // below.
            srListView.isEnabled = false
            loadMoreController.addLoadMoreListener(rvList, 0) {
                if (transCommentViewModel.hasNextTrail()) {
                    // Runs only when hasNextTrail is true.
                    transCommentViewModel.loadCommentList(false, "", 0)
                }
            }
        }
    }

    // The host is the parent fragment if it implements the callbacks, otherwise the activity.
    private fun findHost(): TransDetailListener? {
        // Each `as?` gives null on a type mismatch. If neither the parent fragment nor the
        // activity implements the listener, the callbacks are silently dropped.
        return parentFragment as? TransDetailListener ?: requireActivity() as? TransDetailListener
    }

    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.iv_top_back -> findNavController().popBackStack()
            R.id.tv_input_tip -> findHost()?.onShowCommentInput()
        }
    }


}
