/*
 * Shows a list of users for a comment whose target is identified by a HashSkipData passed in the
 * launching intent. mSkipData is lateinit, so verifyExtras must store it before setupViews or
 * initialized read it. Pull-to-refresh and load-more both call requestUsers, differing only in the
 * scrollTop flag. Each commentUsers emission replaces the adapter's items, and row callbacks open
 * a user's page or start a chat.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.users

import android.text.TextUtils
import androidx.activity.viewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.HashSkipData
import co.torvalix.lib.common.v2.bean.common.LikeItemData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.databinding.L10ActivityListBinding
import co.torvalix.lib.common.v2.viewmodel.dialog.LikedUserViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.LikeItemRegistrar
import unnamed.LoadMoreController
import unnamed.UserActionListener

@Route(path = "/v2_dialog/liked/comment/a")
class CommentUserListActivity : Hilt_CommentUserListActivity<L10ActivityListBinding>(),
    UserActionListener {

    private val viewModel by viewModels<LikedUserViewModel>()
    private val adapter = LikeItemRegistrar(this)
    private val pageLoader = LoadMoreController()

    /**
     * Set only in verifyExtras; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSkipData: HashSkipData

    override fun onUserClick(userHash: String) {
        PageUtils.openFinalInfo(userHash)
    }

    override fun onChatClick(userHash: String) {
        AppGlobals.chatHolder?.sendMessage(this, userHash)
    }


    private fun requestUsers(scrollTop: Boolean) {
        viewModel.loadCommentUsers(mSkipData.targetHash, scrollTop)
    }

    /**
     * Accepts only when ENTER_DATA is exactly a HashSkipData (the class-equality check rejects
     * subclasses) with a non-empty targetHash; otherwise returns false.
     */
    override fun verifyExtras(): Boolean {
        val b =
            intent.extras?.takeIf { it.containsKey("ENTER_DATA") }
                ?.getSerializable("ENTER_DATA")
                ?.takeIf { HashSkipData::class.java == it.javaClass } as HashSkipData?
        if (b != null) {
            mSkipData = b
            return TextUtils.isEmpty(mSkipData.targetHash).not()
        }
        return false
    }

    override fun setupViews() {
        val binding = getMBinding()
        val count = mSkipData.count
        // The title appears only when inType is 1 and count is at least 1. A count of 1 uses the
        // singular string, 2 to 4 use m1, and 5 or more use m2; for example, a count of 3 formats
        // m1 with 3.
        val msg = if (mSkipData.inType != 1 || count < 1) "" else if (count == 1) {
            getString(R.string.comments_textbtn_liked_s)
        } else if (count < 5) {
            String.format(getString(R.string.comments_textbtn_liked_m1), count)
        } else {
            String.format(getString(R.string.comments_textbtn_liked_m2), count)
        }
        binding.includeTopBar.tvTopTitle.text = msg

        val recyclerView = binding.rvList
        adapter.attachRecyclerView(recyclerView)
        val srListView = binding.srListView

        // Refresh passes true and load-more passes false.
        pageLoader.addRefreshListener(srListView) { requestUsers(true) }
        pageLoader.addLoadMoreListener(recyclerView, 0) { requestUsers(false) }
    }

    override fun initialized() {
        viewModel.commentUsers.observe(this) {
            updateLikedUsers(it, mSkipData.showWeChat)
        }

        viewModel.otherUsers.observe(this) {
            handleResponseChange(it)
        }


        // Loads the first page once both observers are attached.
        requestUsers(true)
    }

    private fun handleResponseChange(data: ResponseChangeData<String>) {
        // Passes the loading flag of each otherUsers response to updataLoadingStatus.
        updataLoadingStatus(data.isLoading)
        if (!data.isLoading) {
            data.isSuccess
        }
    }

    private fun updateLikedUsers(data: List<UserInfoNetResponse>?, showWeChat: Boolean) {
        // Cleared before the null check, so a null result still stops the refresh spinner.
        getMBinding().srListView.isRefreshing = false
        if (data == null) return
        // Resets the pager and replaces all items, wrapping each response with the showWeChat flag
        // from mSkipData.
        pageLoader.reset()

        val refreshItems = data.map { LikeItemData(it, showWeChat) }
        adapter.setItems(refreshItems)
    }

    override fun getViewBinding(): L10ActivityListBinding =
        L10ActivityListBinding.inflate(layoutInflater)
}
