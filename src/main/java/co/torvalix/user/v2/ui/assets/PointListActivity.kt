/*
 * Shows the user's point balance screen with a paged transaction list. setupViews links the
 * question icon to a web intro page and routes pull-to-refresh and load-more to fetchTransactions.
 * initialized observes the assets and transaction LiveData, syncs the holder point and starts the
 * first refresh. Each loaded list goes to the adapter holder and stops the spinner, while the
 * recharge callbacks resync the point and reload the list from the start.
 */
package co.torvalix.user.v2.ui.assets

import android.content.Intent
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.bean.user.TransactionNetResponse
import co.torvalix.lib.common.v2.databinding.L10ActivityListBinding
import co.torvalix.lib.common.v2.repository.common.IRechargeViewHolder
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.viewmodel.user.UserTransactionViewModel
import co.torvalix.lib.common.web.web.WebActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.viewmodel.UserAssetsViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.AppUrls
import unnamed.LoadMoreController
import unnamed.RechargeState
import unnamed.UiUtils

/**
 * 余额
 */
@Route(path = "/user/point/a")
class PointListActivity : Hilt_PointListActivity<L10ActivityListBinding>(),
    IRechargeViewHolder.RechargeListener,
    WithdrawCallback {

    /**
     * Both view models are created lazily by viewModels, and the getters below read value, so the
     * first call creates each one.
     */
    private val transactionViewModelLazy = viewModels<UserTransactionViewModel>()
    private val assetsViewModelLazy = viewModels<UserAssetsViewModel>()

    private var transactionAdapter = TransactionAdapterHolder(this)
    private var refreshHelper = LoadMoreController()

    override fun getViewBinding(): L10ActivityListBinding {
        return L10ActivityListBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        AppEventUtils.track("p_point")
        UiUtils.setStatusBarColor2(this, R.color.L10Color01,false)
        mBinding.apply {
            tvTitle.text = getString(R.string.setting_label_point)
            ivQuestion.setVisibleOrGone(true)
            ivQuestion.setOnClickListener {
                val data = WebSkipData(AppUrls.getPointIntroUrl())
                val intent = Intent(this@PointListActivity, WebActivity::class.java)
                intent.putExtra("ENTER_DATA", data)
                startActivity(intent)
            }
            transactionAdapter.attachRecyclerView(rvList)

            // Pulling srListView reloads from the first page (isRefresh true), while reaching the
            // end of rvList asks for the next page (false).
            refreshHelper.addRefreshListener(srListView) {
                fetchTransactions(true)
            }

            refreshHelper.addLoadMoreListener(rvList, 0) {
                fetchTransactions(false)
            }
        }
    }

    override fun initialized() {
        // A new assets value only re-binds position 0 through resetTransactions and leaves the
        // other rows untouched.
        getAssetsViewModel().assetsLiveData.observe(this) {
            resetTransactions()
        }
        getAssetsViewModel().syncHolderPoint()

        getTransactionViewModel().transactionList.observe(this) {
            onTransactionsLoaded(it)
        }

        getTransactionViewModel().setRefreshing(true)
        fetchTransactions(true)
    }

    private fun resetTransactions() {
        // With no items there is no position 0, so the change notification is skipped.
        if (transactionAdapter.itemCount() == 0) {
            return
        }
        transactionAdapter.adapter.notifyItemChanged(0)
    }

    private fun fetchTransactions(isRefresh: Boolean) {
        getTransactionViewModel().loadTransactions(isRefresh)
    }

    private fun onTransactionsLoaded(it: ArrayList<TransactionNetResponse>?) {
        // The spinner stops on every emission; a null list then returns before reset and leaves
        // the adapter as it was.
        mBinding.srListView.isRefreshing = false
        val list = it ?: return
        refreshHelper.reset()
        // The same true flag goes to updateList for both refresh and load-more results.
        transactionAdapter.updateList(list, true)
    }

    private fun getAssetsViewModel(): UserAssetsViewModel {
        return assetsViewModelLazy.value
    }

    private fun getTransactionViewModel(): UserTransactionViewModel {
        return transactionViewModelLazy.value
    }

    /**
     * Success and failure do the same work: resync the holder point and reload from the first
     * page.
     */
    override fun onRechargeSucceeded() {
        getAssetsViewModel().syncHolderPoint()
        fetchTransactions(true)
    }

    override fun onRechargeFailed() {
        getAssetsViewModel().syncHolderPoint()
        fetchTransactions(true)
    }

    override fun getChannel(): Int {
        // Falls back to 0 while assetsLiveData has no value yet.
        return getAssetsViewModel().assetsLiveData.value?.holderPoint ?: 0
    }

    override fun isAccountBound() = true

    override fun onLoadFailed() {
        // Does nothing when rechargeHolder returns null; otherwise it registers this activity as
        // the listener before opening recharge, then clears the pending flag.
        val pv = AppGlobals.gContext.rechargeHolder() ?: return
        pv.setListener(this)
        pv.openRecharge(this, true)
        RechargeState.setPending(false)
    }
}
