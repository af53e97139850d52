/*
 * Shows a paged list of users for the target hash passed in the launch extras. verifyExtras stores
 * the HashSkipData, setupViews sets the title and wires pull-to-refresh and load-more to
 * loadPatrons, and initialized subscribes to the view model's LiveData before starting the first
 * reset load. Since mSkipData is lateinit, verifyExtras must succeed before setupViews or
 * loadPatrons run.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.users

import android.text.TextUtils
import androidx.activity.viewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.HashSkipData
import co.torvalix.lib.common.v2.bean.common.PatronsUserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.databinding.L10ActivityListBinding
import co.torvalix.lib.common.v2.viewmodel.dialog.PatronsUserViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LoadMoreController
import unnamed.PatronsListAdapter
import unnamed.UserClickListener

@AndroidEntryPoint
@Route(path = "/v2_dialog/patrons/comment/a")
class CommentPatronsListActivity : Hilt_CommentPatronsListActivity<L10ActivityListBinding>(), UserClickListener {

    private val viewModel: PatronsUserViewModel by viewModels()

    private val adapter = PatronsListAdapter(this)
    private val pageLoader = LoadMoreController()
    /**
     * Assigned only inside verifyExtras, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSkipData: HashSkipData
        private set

    // Accepts only an extra of exactly HashSkipData that carries a target hash.
    override fun verifyExtras(): Boolean = intent.extras
        ?.let { if (it.containsKey("ENTER_DATA")) it else null }
        ?.getSerializable("ENTER_DATA")
        ?.let { if (HashSkipData::class.java == it.javaClass) it else null }
        ?.let { it as HashSkipData }
        ?.let { mSkipData = it; !TextUtils.isEmpty(mSkipData.targetHash) }
        ?: false

    override fun getViewBinding(): L10ActivityListBinding = L10ActivityListBinding.inflate(layoutInflater)

    override fun setupViews() {
        // The title depends on count: below 1 it is empty, 1 uses the single form, 2 to 4 format
        // m1, and 5 or more format m2, so a count of 3 fills m1 with 3.
        mBinding.includeTopBar.tvTopTitle.text = if (mSkipData.count < 1) "" else if (mSkipData.count == 1) getString(R.string.comments_textbtn_liked_s) else if (mSkipData.count < 5) String.format(getString(R.string.comments_textbtn_liked_m1), mSkipData.count) else String.format(getString(R.string.comments_textbtn_liked_m2), mSkipData.count)
        adapter.attachRecyclerView(mBinding.rvList)
        pageLoader.addRefreshListener(mBinding.srListView) { loadPatrons(true) }
        // Refresh passes true and load-more passes false, so the view model knows whether to
        // restart paging or fetch the next page.
        pageLoader.addLoadMoreListener(mBinding.rvList, 0) { loadPatrons(false) }
    }

    override fun initialized() {
        // The observers are registered before the first load so its result is delivered.
        viewModel.commentPatrons.observe(this) { onListLoaded(it) }
        viewModel.otherPatrons.observe(this) { onLoadingChanged(it) }
        loadPatrons(true)
    }

    private fun loadPatrons(isReset: Boolean) = viewModel.loadCommentPatrons(mSkipData.targetHash, isReset)

    /**
     * The spinner stops even on null, while a null list leaves the pager and adapter untouched.
     */
    private fun onListLoaded(list: ArrayList<PatronsUserInfoNetResponse>?) {
        mBinding.srListView.isRefreshing = false
        if (list == null) return
        pageLoader.reset()
        adapter.setItems(list)
    }

    private fun onLoadingChanged(data: ResponseChangeData<String>) {
        // The view model's loading flag drives the screen's loading indicator.
        updataLoadingStatus(data.isLoading)
        if (!data.isLoading && !data.isSuccess) return
    }

    override fun onUserClick(userHash: String) = PageUtils.instance.openFinalInfo(userHash)
}
