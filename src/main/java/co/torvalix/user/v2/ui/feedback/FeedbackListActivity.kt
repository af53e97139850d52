/*
 * Shows the user's feedback entries as a list with pull-to-refresh, load-more paging, and at most
 * one expanded row. Each list the view model emits replaces the adapter's data. An empty list or a
 * tap on the add icon opens the add-feedback screen. An OK result from that screen collapses the
 * expanded row and reloads the list. The adapter calls back through isExpanded and onItemSelected,
 * so selectedPosition is the state that both sides share.
 */
package co.torvalix.user.v2.ui.feedback

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import co.torvalix.lib.common.v2.viewmodel.user.FeedbackViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11ActivityFeedbackListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LoadMoreController
import unnamed.UiUtils

@AndroidEntryPoint
@Route(path = "/v2_user/feedback/a")
class FeedbackListActivity : Hilt_FeedbackListActivity<M11ActivityFeedbackListBinding>(),
    FeedbackListAdapter.FeedbackActionListener {
    override fun getViewBinding(): M11ActivityFeedbackListBinding =
        M11ActivityFeedbackListBinding.inflate(layoutInflater)

    private val viewModel: FeedbackViewModel by viewModels()
    private lateinit var listAdapter: FeedbackListAdapter
    /**
     * A reload can move items to other positions, so the old index is cleared before the reload
     * starts.
     */
    private val feedbackLauncher: ActivityResultLauncher<Intent> = registerStartForActivityResult {
        if (it.resultCode == RESULT_OK) {
            selectedPosition = -1
            viewModel.updateOrLoadListData(true)
        }
    }
    /**
     * The value -1 means no row is expanded; otherwise it holds the adapter position of the one
     * expanded row.
     */
    private var selectedPosition: Int = -1

    private var listHelper = LoadMoreController()

    override fun isExpanded(position: Int): Boolean {
        return selectedPosition == position
    }

    override fun onItemSelected(position: Int) {
        // Selecting the already selected item collapses it
        selectedPosition = if (selectedPosition == position) -1 else position
        // Two rows can change here, the one that was expanded and the one that now is, so the
        // whole list is redrawn.
        listAdapter.notifyDataSetChanged()
    }

    override fun initialized() {
        viewModel.updateOrLoadListData(true)
        viewModel.feedbacks.observe(this, Observer {
            mBinding.srListView.isRefreshing = false
            listHelper.reset()
            // If the user comes back from the add screen without RESULT_OK, nothing reloads, so an
            // empty list does not reopen that screen.
            listAdapter.replaceData(it)
            // No feedback yet: go straight to the add screen
            if (it.size == 0) {
                openAddFeedback()
            }
        })
    }

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        listAdapter = FeedbackListAdapter(this)
        mBinding.includeTopBar.tvTopTitle.text = getString(R.string.feedback_title)
        mBinding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        listHelper.addRefreshListener(mBinding.srListView) {
            // This clears the expanded row before refreshing, for the same reason as in the
            // launcher callback.
            selectedPosition = -1
            viewModel.updateOrLoadListData(true)
        }
        listHelper.addLoadMoreListener(mBinding.rvList, 0) {
            viewModel.updateOrLoadListData(false)
        }
        mBinding.ivTopAdd.setOnClickListener {
            openAddFeedback()
        }
    }

    private fun openAddFeedback() {
        feedbackLauncher.launch(Intent(this, FeedbackActivity::class.java))
    }
}
