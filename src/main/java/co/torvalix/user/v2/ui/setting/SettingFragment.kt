/*
 * Shows a settings list in which every item shares one click listener that routes each tap by view
 * id. A tap can lead to a navigation action, a new activity, a confirm dialog or the hosting
 * ViewLifecycle. Cache size and version are shown in initialized. SettingViewModel is scoped to
 * the activity, so fragments of the same activity share its cacheSize and clearCacheFile.
 */
package co.torvalix.user.v2.ui.setting

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.user.SettingViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentSettingBinding
import co.torvalix.user.v2.ui.assets.PointListActivity
import unnamed.ViewLifecycle
import unnamed.AppWebNavigator
import unnamed.ClickThrottle
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import unnamed.NotificationIntents

class SettingFragment : BaseBindingFragment<M11FragmentSettingBinding>() {

    /**
     * activityViewModels gives one instance per activity, which outlives this fragment's view and
     * survives navigation between destinations.
     */
    private val viewModel: SettingViewModel by activityViewModels()



    override fun initialized() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // text is only written while this binding's view exists.
        viewModel.cacheSize.observe(viewLifecycleOwner) { mBinding.tvTextCache.text = it }
        // The label is "V " followed by the version name, e.g. "V 2.3.1".
        mBinding.tvTextVersion.text = "V ${NotificationIntents.getVersionName(requireContext())}"
    }

    // Host from the parent fragment, falling back to the activity.
    fun findCallback(): ViewLifecycle? {
        var callback: ViewLifecycle? = parentFragment as? ViewLifecycle
        if (callback == null) callback = (requireActivity() as? ViewLifecycle)
        // Null when neither host implements ViewLifecycle, which turns the security and switch
        // items into no-ops.
        return callback
    }
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): M11FragmentSettingBinding {
        return M11FragmentSettingBinding.inflate(inflater, parent, false)
    }

    fun clearCache() {
        // Nothing is cleared unless the user confirms, and dismissing the dialog leaves the cache
        // untouched.
        ConfirmDialogHelper.showConfirmDialog(
            requireContext(),
            title = getString(R.string.setting_label_clearcache),
            callback = object : ConfirmCallback {
                override fun onConfirm() {
                    viewModel.clearCacheFile()
                }
            }
        )
    }

    override fun setupViews(view: View) {
        mBinding.includeTopBarSettingFragment.apply {
            ivTopBack.setOnClickListener(clickListener)
            tvTopTitle.text = getString(R.string.setting_title)
        }
        // The admin item is visible only when the app type is TEST; otherwise it is hidden and so
        // cannot be tapped, even though its listener is still set below.
        mBinding.tvItemAdmin.isVisible = AppConfig.appType == AppConfig.AppType.TEST
        mBinding.apply {
            tvItemInfo.setOnClickListener(clickListener)
            tvItemSecurity.setOnClickListener(clickListener)
            tvItemAsserts.setOnClickListener(clickListener)
            tvItemPoint.setOnClickListener(clickListener)
            tvItemDiamond.setOnClickListener(clickListener)
            tvItemReferrer.setOnClickListener(clickListener)
            tvItemNotification.setOnClickListener(clickListener)
            tvItemInterface.setOnClickListener(clickListener)
            tvItemAbout.setOnClickListener(clickListener)
            tvItemCache.setOnClickListener(clickListener)
            tvItemSwitch.setOnClickListener(clickListener)
            tvItemAdmin.setOnClickListener(clickListener)
            tvItemVip.setOnClickListener(clickListener)
        }
    }

    /**
     * Although it is declared after setupViews, this property is initialized when the fragment is
     * constructed, so it is already set when setupViews attaches it.
     */
    private val clickListener = View.OnClickListener {
        when (it?.id) {
            // Back finishes the whole activity rather than popping the navigation stack.
            R.id.iv_top_back -> requireActivity().finish()
            R.id.tv_item_info -> findNavController().navigate(R.id.action_setting_main_to_info)
            R.id.tv_item_security -> findCallback()?.onHide()
            R.id.tv_item_asserts -> {
                PageUtils.openAssets(requireContext())
            }
            R.id.tv_item_point -> startActivity(Intent(requireContext(), PointListActivity::class.java))
            R.id.tv_item_diamond -> startRouterActivity(RouteIntents.userWalletWithdrawIntent(0))
            // Taps on the referrer and notification items do nothing.
            R.id.tv_item_referrer -> {}
            R.id.tv_item_notification -> {}
            R.id.tv_item_interface -> findNavController().navigate(R.id.action_setting_main_to_interface)
            R.id.tv_item_about -> findNavController().navigate(R.id.action_setting_main_to_about)
            R.id.tv_item_cache -> clearCache()
            R.id.tv_item_switch -> findCallback()?.onShow()
            R.id.tv_item_admin -> {
                // When ClickThrottle.isClickAllowed returns false, the tap is dropped by returning
                // from the listener before navigating.
                if (!ClickThrottle.isClickAllowed()) {
                    return@OnClickListener
                }
                findNavController().navigate(R.id.action_setting_main_to_adminFragment)
            }
            R.id.tv_item_vip -> {
                // The same check keeps rapid repeat taps from opening the VIP page again.
                if (!ClickThrottle.isClickAllowed()) {
                    return@OnClickListener
                }
                // The host activity must be a BaseRootActivity, because this cast is unchecked and
                // throws for any other activity.
                AppWebNavigator.openVipPage(
                    requireActivity() as BaseRootActivity,
                    VIPEnumName.VIP_BANDAGE
                )
            }
            else -> Unit
        }
    }
}
