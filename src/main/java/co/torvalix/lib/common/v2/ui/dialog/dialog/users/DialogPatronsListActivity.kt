/*
 * Shows a refreshable, paged list of users for the target hash passed in the launch extras, with a
 * title built from the passed count. verifyExtras must run first, because it sets the lateinit
 * mSkipData that setupViews and every loadPatrons call read. Page data arrives through the view
 * model's dialogPatrons LiveData into showList, and loading state arrives through otherPatrons
 * into handleChange.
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

/**
 * 聊天室赞助用户
 */
@AndroidEntryPoint
@Route(path = "/v2_dialog/patrons/dialog/a")
class DialogPatronsListActivity :
    Hilt_DialogPatronsListActivity<L10ActivityListBinding>(),
    UserClickListener {
    /**
     * Set only in verifyExtras, so reading it before a successful check throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSkipData: HashSkipData
    private val viewModelDelegate by viewModels<PatronsUserViewModel>()

    private val viewModel: PatronsUserViewModel get() = viewModelDelegate

    private val adapter = PatronsListAdapter(this)
    private val loadHelper = LoadMoreController()

    override fun initialized() {
        // 列表
        viewModel.dialogPatrons.observe(this) { showList(it) }
        viewModel.otherPatrons.observe(this) { handleChange(it) }

        //  请求数据
        loadPatrons(true)
    }

    override fun setupViews() {
        mBinding.apply {
            // 总数
            includeTopBar.tvTopTitle.text = mSkipData.count.let { c ->
                when {
                    // Title by count: 0 or below gives an empty title, 1 the singular string, 3
                    // the m1 format with 3, and 7 the m2 format with 7.
                    c < 1 -> ""
                    c == 1 -> getString(R.string.comments_textbtn_liked_s)
                    c < 5 -> String.format(getString(R.string.comments_textbtn_liked_m1), c)
                    else -> String.format(getString(R.string.comments_textbtn_liked_m2), c)
                }
            }
            // 适配器
            adapter.attachRecyclerView(rvList)

            // Pull-to-refresh reloads from the first page, while reaching the list end asks for
            // the next page with isFirst false.
            loadHelper.addRefreshListener(srListView) { loadPatrons(true) }
            loadHelper.addLoadMoreListener(rvList, 0) { loadPatrons(false) }
        }
    }

    /** 加载聊天室赞助 */
    private fun loadPatrons(isFirst: Boolean) = viewModel.loadDialogPatrons(mSkipData.targetHash, isFirst)

    private fun showList(list: ArrayList<PatronsUserInfoNetResponse>?) {
        // 结束刷新
        mBinding.srListView.isRefreshing = false
        // A null list only stops the refresh spinner and leaves the shown items unchanged.
        list ?: return
        loadHelper.reset()
        adapter.setItems(list)
    }

    private fun handleChange(data: ResponseChangeData<String>) {
        // 更新加载状态
        updataLoadingStatus(data.isLoading)
        // While a request is still loading, only the loading indicator is updated.
        if (data.isLoading) return
        if (data.isSuccess) { }
    }

    override fun verifyExtras(): Boolean {
        // Launching without extras, without the key, or with any other serialized type makes the
        // check fail.
        val bundle = intent.extras ?: return false
        // only an exact HashSkipData instance is accepted
        val data = (bundle.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == HashSkipData::class.java } as HashSkipData?)
            ?: return false
        mSkipData = data
        // Succeeds only when the target hash is non-empty, since every page request is keyed by
        // it.
        return !TextUtils.isEmpty(data.targetHash)
    }

    override fun onUserClick(userHash: String) {
        PageUtils.instance.openFinalInfo(userHash)
    }

    override fun getViewBinding(): L10ActivityListBinding {
        return L10ActivityListBinding.inflate(layoutInflater)
    }
}
