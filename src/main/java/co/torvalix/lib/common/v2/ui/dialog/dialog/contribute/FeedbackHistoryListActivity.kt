/*
 * Shows the user's contribution history as a list with pull-to-refresh and load-more. verifyExtras
 * reads the entry statistics from the intent, and initialized, setupViews and getSource all read
 * them afterwards. A request goes from loadComments to the view model's loadFeedback, and the
 * result comes back through the observed feedback LiveData into showComments, which stops the
 * refresh spinner, resets the load-more helper and replaces the adapter's items.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import androidx.activity.viewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ContributeStatsDetail
import co.torvalix.lib.common.v2.bean.dialog.FeedbackHistoryContributeData
import co.torvalix.lib.common.v2.databinding.M12ActivityContributeHistoryBinding
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FeedbackHistoryContributeAdapter
import unnamed.LoadMoreController
import unnamed.ScriptBridge

@AndroidEntryPoint
class FeedbackHistoryListActivity
  : Hilt_FeedbackHistoryListActivity<M12ActivityContributeHistoryBinding>(), ScriptBridge {

  // Set only when verifyExtras returns true, so reading it before then throws
  // UninitializedPropertyAccessException.
  private lateinit var mSkipData: ContributeStatsDetail

  override fun getViewBinding(): M12ActivityContributeHistoryBinding =
    M12ActivityContributeHistoryBinding.inflate(layoutInflater)

  private val historyViewModel by viewModels<ContributeHistoryViewModel>()

  override fun verifyExtras(): Boolean {
    val
      detail: ContributeStatsDetail? = intent.extras?.run {
        // Missing extras, a missing key, or a value of any other class all leave detail null, so
        // verification fails.
        if (containsKey("ENTER_DATA")) {
          // Only an exact ContributeStatsDetail is accepted, not a subclass
          getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == ContributeStatsDetail::class.java } as ContributeStatsDetail?
        } else null
      }
    if (detail != null) {
      mSkipData = detail
      return true
    }
    return false
  }


  override fun initialized() {
    // 绑定UI返回事件
    historyViewModel.apply {
      // The observer follows the activity lifecycle, so results are only delivered while the
      // activity is at least started.
      feedback.observe(this@FeedbackHistoryListActivity) { showComments(it) }
      setLanguage(mSkipData.localLang)
    }
    // The first load runs after setLanguage, so the request already uses the entry language.
    loadComments(true)

  }

  override fun setupViews() {
    mBinding.rvList.apply {
      listAdapter.attachRecyclerView(this)
    }
    mBinding.srListView.apply {
      refreshHelper.addRefreshListener(this) {
        loadComments(true)
      }
    }
    mBinding.rvList.apply {
      refreshHelper.addLoadMoreListener(this, 0) {
        loadComments(false)
      }
    }
    mBinding.tvTopTitle.apply {
      // For example, a count of 12 gives the label, a space, then 12.
      text = "${getString(R.string.contribute_comments_label_mycomments)} ${mSkipData.count}"
    }
    mBinding.tvTopSubtitle.apply {
      text = "(${getString(R.string.contribute_common_label_liked)} ${mSkipData.likes})"
    }
  }

  override fun getSource(): String = mSkipData.localLang

  override fun evaluateScript(dialogHash: String, commentHash: String) {
    startRouterActivity(RouteIntents.dialogDetailIntent(dialogHash, 2))
  }

  /**
   * 显示数据
   */

  private fun showComments(list: ArrayList<FeedbackHistoryContributeData>?) {
    // 解除刷新控件
    mBinding.srListView.isRefreshing = false
    // A null result stops only the spinner and keeps the current items and load-more state.
    list ?: return
    refreshHelper.reset()
    listAdapter.setItems(list)
  }

  /**
   * 请求数据
   */

  private fun loadComments(repair: Boolean) = historyViewModel.loadFeedback(repair)


  private var listAdapter = FeedbackHistoryContributeAdapter(this)

  private var refreshHelper = LoadMoreController()
}
