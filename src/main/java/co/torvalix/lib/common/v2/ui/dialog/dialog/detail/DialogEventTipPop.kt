/*
 * Shows a full-width, wrap-height popup that never takes focus and displays the reward total from
 * the bound event data.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.content.Context
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.DialogEventInfoData
import co.torvalix.lib.common.v2.databinding.M12PopDetailEventTipBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingPopup

/**
 * 活动提示气泡
 */
class DialogEventTipPop(
    private val context: Context,
) : BaseBindingPopup<M12PopDetailEventTipBinding>(
    context,
    M12PopDetailEventTipBinding::inflate,
) {

    /**
     * Set from the application context's display width in setupViews and holds 0 until then.
     */
    private var screenWidth = 0

    override fun setupViews(context: Context) {
        screenWidth = context.applicationContext.run {
            resources.displayMetrics.widthPixels
        }
        setFocusable(false)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindEventInfo(data: DialogEventInfoData) {
        // The total is shown as its plain toString form, with no number formatting.
        mBindingPopup.tvEventTipPoint.text = data.rewardTotal.toString()
    }

}
