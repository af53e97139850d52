package co.torvalix.lib.common.v2.ui.fragment

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.repository.common.IRechargeViewHolder
import co.torvalix.lib.common.v2.ui.base.BaseComposeFragment
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.common.ReferralViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserAssetsActionViewModel
import co.torvalix.lib.common.web.web.WebActivity
import unnamed.AssetsAction
import unnamed.AppUrls

/**
 *
 * 我的资产 Main Fragment
 */
class AssetsMainFragment : BaseComposeFragment(), IRechargeViewHolder.RechargeListener {

    /**
     * Activity-scoped, so sibling fragments of the same activity share this state.
     */
    private val userAssetsViewModel: UserAssetsActionViewModel by activityViewModels()
    private val referralViewModel: ReferralViewModel by activityViewModels()

    /**
     * One instance is kept so every recomposition gets the same listener.
     */
    private val actionListener = AssetsActionListener()


    @Composable
    override fun OnInflaterComposeScene() {
        AssetsMainSceneRestart(actionListener, userAssetsViewModel)
    }


    private inner class AssetsActionListener : AssetsAction {
        override fun onAction(type: Int) {
            when (type) {
                0 -> {
                    startRouterActivity(RouteIntents.userSettingIntent(1))
                }

                1 -> {
                    userAssetsViewModel.claimProfileDiamond()
                }
            }
        }

        override fun onOpenWebPage() {
            openWebPage()
        }

        override fun onOpenRecharge() {
            attachRechargeHolder()
        }

        override fun onShowReferral() {
            referralViewModel.setLoading(true)
        }

        /**
         * Both withdraw callbacks lead to the same wallet-withdraw route.
         */
        override fun onWithdrawClick() {
            onWithdraw()
        }

        override fun onWithdraw() {
            startRouterActivity(RouteIntents.userWalletWithdrawIntent(4))
        }

        override fun onOpenHelp() {
            PageUtils.openPointCenter()
        }

    }


    /**
     * [attachRechargeHolder] 触发 recharge holder 基础设置
     *
     */
    private fun attachRechargeHolder() {
        // When no recharge holder is registered, nothing opens.
        AppGlobals.getInstance().getRechargeHolder()?.run {
            // The listener is set before the sheet opens so its success or failure callbacks reach
            // this fragment.
            setListener(this@AssetsMainFragment)
            openRecharge(requireActivity(), true)
        }
    }

    override fun onRechargeSucceeded() {

    }


    override fun onRechargeFailed() {
        userAssetsViewModel.refreshData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refresh only when the fragment becomes visible, not when it is hidden.
        if (hidden) return
        refreshAssets()
    }

    /**
     * [openWebPage]  打开web页面
     *
     */
    private fun openWebPage() {
        val url = AppUrls.getTokenizedUrl()

        val skipData = WebSkipData(url)

        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("ENTER_DATA", skipData);
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // While the scene is flagged hidden, resuming does not refresh; onHiddenChanged refreshes
        // once it is shown again.
        if (mSceneHiddenFlag) return
        refreshAssets()
    }

    /**
     *   刷新资产 [refreshAssets]
     */
    fun refreshAssets() {
        userAssetsViewModel.refreshData()
    }
}
