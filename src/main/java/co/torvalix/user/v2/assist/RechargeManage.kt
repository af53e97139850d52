package co.torvalix.user.v2.assist

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.v2.repository.common.IRechargeViewHolder
import co.torvalix.user.v2.ui.assets.RechargeFragment

/**
 * The recharge panel behind the "/v2_final/recharge/s" provider. It lays a [RechargeFragment]
 * over the calling activity's content; the flavour decides how products are shown
 * ([showRechargeView]) and how one is paid for ([pay]).
 */
abstract class RechargeManage : IRechargeViewHolder {

    /** The panel on screen, or null while none is shown. */
    var fragment: RechargeFragment? = null
        private set

    /** Receives the outcome of a recharge; set before [openRecharge]. */
    private var rechargeListener: IRechargeViewHolder.RechargeListener? = null

    override fun init(context: Context?) {
    }

    override fun setListener(listener: IRechargeViewHolder.RechargeListener) {
        this.rechargeListener = listener
    }

    /**
     * Shows the panel over [activity]; only a FragmentActivity can host it, anything else opens
     * nothing. A panel still open is replaced.
     */
    override fun openRecharge(activity: Activity, isShowBackBtn: Boolean) {
        val host = activity as? FragmentActivity ?: return
        dismissRecharge()
        val panel = RechargeFragment.newInstance(isShowBackBtn)
        panel.manage = this
        fragment = panel
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, panel, RechargeFragment.TAG)
            .commitNowAllowingStateLoss()
        showRechargeView(host)
    }

    override fun dismissRecharge() {
        val panel = fragment ?: return
        fragment = null
        if (panel.isAdded) {
            panel.parentFragmentManager.beginTransaction().remove(panel).commitAllowingStateLoss()
        }
    }

    /** Called by the panel when a payment ended; closes the panel and tells the listener. */
    fun onRechargeResult(success: Boolean) {
        dismissRecharge()
        if (success) rechargeListener?.onRechargeSucceeded() else rechargeListener?.onRechargeFailed()
    }

    /** Starts paying for the product [pId]. */
    abstract fun pay(pId: String)

    /** Fills the open panel with the products on sale. */
    abstract fun showRechargeView(activity: Activity)
}
