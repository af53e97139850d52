/*
 * Shows the user's diamond transaction list with a withdraw row at its top, and runs the withdraw
 * flow from that row. verifyExtras reads the entry type. setupViews wires pull-to-refresh and
 * paging. initialized subscribes to both view models and starts the first loads. The adapter
 * holder calls back into this activity for the balance, the account and the dialog actions. If the
 * chosen account has an empty account string, a security page opens; otherwise a withdraw token is
 * fetched, and when it arrives the withdraw web page opens. Each assets update or channel change
 * redraws only the first list item.
 */
package co.torvalix.user.v2.ui.assets

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.bean.user.TransactionNetResponse
import co.torvalix.lib.common.v2.bean.user.WithdrawAccountNetResponse
import co.torvalix.lib.common.v2.databinding.L10ActivityListBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.tryCatch
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.user.UserTransactionViewModel
import co.torvalix.lib.common.web.web.WebActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.viewmodel.UserAssetsViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.AppUrls
import unnamed.LoadMoreController
import unnamed.ToastUtils
import unnamed.UiUtils
import unnamed.UserStatistics

@Route(path = "/v2_user/wallet/withdraw/a")
class DiamondListActivity : Hilt_DiamondListActivity<L10ActivityListBinding>(), WithdrawCallback,
    WithdrawSelectDialog.Listener {

    private val transactionViewModel by viewModels<UserTransactionViewModel>()
    private val assetsViewModel by viewModels<UserAssetsViewModel>()

    /**
     * Created on the first refresh that has assets loaded, then reused; onDestroy dismisses it and
     * clears the reference.
     */
    private var withdrawDialog: WithdrawSelectDialog? = null

    override fun verifyExtras(): Boolean {
        // Only an Integer stored under "ENTER_DATA" is accepted as the entry type
        return intent?.extras?.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == Int::class.javaObjectType }
            ?.let {
                // The cast cannot fail, because the value's class was checked to be Integer just
                // above.
                enterType = it as Int
                return true
            } ?: kotlin.run {
            // A missing key, a null value or any type other than Integer ends here, and enterType
            // keeps its old value.
            return false
        }
    }

    /**
     * Gets this activity as its callback, so actions on the withdraw row come back to the
     * overrides below.
     */
    private var transactionAdapterHolder = TransactionAdapterHolder(callback = this)

    private var loadingHelper = LoadMoreController()

    /**
     * Stays -1 until verifyExtras accepts an entry type.
     */
    private var enterType = -1

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        AppEventUtils.track("p_diamond")
        mBinding.tvTitle.text = getString(R.string.setting_label_diamond)
        mBinding.ivQuestion.setVisibleOrGone(true)

        mBinding.ivQuestion.setOnClickListener { openHelpPage(it) }
        transactionAdapterHolder.attachRecyclerView(mBinding.rvList)
        loadingHelper.addRefreshListener(mBinding.srListView) { loadTransactions(true) }
        loadingHelper.addLoadMoreListener(mBinding.rvList, 0) { loadTransactions(false) }

        // Only 0 and 1 are tracked; any other entry type, including -1, sends no entry event.
        when (enterType) {
            0 -> UserStatistics.trackDiamondEntry(true)
            1 -> UserStatistics.trackDiamondEntry(false)
        }
    }

    override fun initialized() {
        // Any assets update, including the first, redraws the withdraw row.
        assetsViewModel.assetsLiveData.observe(this) { clearTransactions() }

        assetsViewModel.withdrawTokenLiveData.observe(this, ::handleWithdrawResult)

        assetsViewModel.syncHolderDiamond() //刷新用户的钻石
        assetsViewModel.fetchWithdrawAccountData() //刷新提现配置数据
        assetsViewModel.fetchWithdrawExchangeRate() //刷新提现汇率

        transactionViewModel.transactionList.observe(this) {
            showTransactions(it)
        }
        transactionViewModel.setRefreshing(false) //默认不开启
        loadTransactions(loadNew = true)
    }

    override fun onDestroy() {
        // Each dismissal runs in its own tryCatch block, and the dialog reference is cleared
        // before the superclass teardown runs.
        tryCatch { AppGlobals.gContext.rechargeHolder()?.dismissRecharge() }
        tryCatch { withdrawDialog?.dismiss() }
        withdrawDialog = null
        super.onDestroy()
    }

    override fun getViewBinding() = L10ActivityListBinding.inflate(layoutInflater)

    private fun loadTransactions(loadNew: Boolean) {
        transactionViewModel.loadTransactions(loadNew)
    }

    //region === 提现UI展示 ===

    override fun getBalance(): Double {
        return assetsViewModel.calculateDiamondValue()
    }

    override fun getChannel(): Int {
        // Returns holderDiamond from the latest assets, or 0 before any assets have arrived.
        return assetsViewModel.assetsLiveData.value?.holderDiamond ?: 0
    }


    override fun getWithdrawAccount(): WithdrawAccountNetResponse {
        return assetsViewModel.getSelectedAccountOrDefault()
    }

    /**
     * Always reports the account as unbound.
     */
    override fun isAccountBound() = false

    override fun refresh() {
        // Without loaded assets, the dialog is neither built nor shown.
        val localUserAssetsData = assetsViewModel.assetsLiveData.value ?: return
        if (withdrawDialog == null) {
            withdrawDialog = WithdrawSelectDialog(this, this)
        }
        withdrawDialog?.apply {
            bindAccounts(localUserAssetsData, assetsViewModel.getSelectedAccountOrDefault())
            show()
        }
    }

    // Maps the dialog action to the security page step to open
    override fun onAccountAction(action: Int) {
        // For example, action 7 opens security step 11. Actions other than 101, 7 and 6 return
        // before launching, and the dialog stays open.
        val step = when (action) {
            101 -> 13
            7 -> 11
            6 -> 12
            else -> return
        }
        securityLauncher.launch(RouteIntents.userSecurityIntent(step))
        withdrawDialog?.dismiss()
    }

    override fun onQuestion() {
        UserStatistics.trackDiamondQuestion()
        val h5InfoData = WebSkipData(AppUrls.getDiamondIntroUrl())
        val skipIntent = Intent(this, WebActivity::class.java)
        skipIntent.putExtra("ENTER_DATA", h5InfoData)
        startActivity(skipIntent)
    }

    override fun onChannelConfirmed(channel: Int) {
        UserStatistics.trackChannelSelected(channel)
        assetsViewModel.selectWithdrawAccount(channel)
        clearTransactions()
    }

    override fun onLoadFailed() {
        val selectedAccountOrDefault = assetsViewModel.getSelectedAccountOrDefault()
        // With an empty account string, the account's channel number is passed on as the dialog
        // action, so channel 6 opens step 12. Otherwise a token fetch starts, and its result
        // reaches handleWithdrawResult through withdrawTokenLiveData.
        if (TextUtils.isEmpty(selectedAccountOrDefault.account)) {
            onAccountAction(selectedAccountOrDefault.channel)
        } else {
            assetsViewModel.fetchWithdrawToken()
        }
    }

    private val securityLauncher = registerRouterForActivityResult {
        if (it.resultCode == RESULT_OK) {
            // Reloads the withdraw account data after the security page returns RESULT_OK; any
            // other result code changes nothing.
            assetsViewModel.fetchWithdrawAccountData()
        }
    }

    private fun handleWithdrawResult(data: ResponseChangeData<String>) {
        updataLoadingStatus(data.isLoading)
        // A finished failure stops here, after the loading state has been updated.
        if (!data.isLoading && !data.isSuccess) return
        val token = data.response ?: ""
        // This also returns for updates that are still loading, so only finished successes go on.
        // A success with a null or empty response shows errText instead of opening the page.
        if (!data.isSuccess) return
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showToast(data.errText)
        } else {
            val webSkipData = WebSkipData(AppUrls.getWithdrawUrl(token))
            val skipIntent = Intent(this, WebActivity::class.java)
            skipIntent.putExtra("ENTER_DATA", webSkipData)
            startActivity(skipIntent)
            UserStatistics.trackWithdrawResult(true)
        }
    }

    //endregion

    //region === 流水展示及加载 ===
    private fun clearTransactions() {
        // With an empty list there is no withdraw row to redraw.
        if (transactionAdapterHolder.itemCount() == 0) return
        // Notifies position 0 only; the rest of the list is left as it is.
        transactionAdapterHolder.adapter.notifyItemChanged(0)
    }

    private fun showTransactions(data: ArrayList<TransactionNetResponse>?) {
        // The refresh spinner stops even when the data is null, so a null update does not leave it
        // spinning.
        mBinding.srListView.isRefreshing = false
        data ?: return
        // A non-null list resets paging before it replaces the adapter contents.
        loadingHelper.reset()
        transactionAdapterHolder.updateList(data, false)
    }

    //endregion

    private fun openHelpPage(v: View) {
        // Opens the same page as onQuestion, but sends no statistics event.
        val h5InfoData = WebSkipData(AppUrls.getDiamondIntroUrl())
        val skipIntent = Intent(this, WebActivity::class.java)
        skipIntent.putExtra("ENTER_DATA", h5InfoData)
        startActivity(skipIntent)
    }
}
