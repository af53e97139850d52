/*
 * Shows a call banner popup and turns taps into caller-supplied actions. setupViews wires a tap on
 * the root and on the call button; each dismisses the popup and then runs its own callback.
 * bindCallState restyles the banner for the role resolved from a CallBean: background colours, a
 * circle-cropped avatar of the other party loaded with Glide, and title and description text.
 */
package co.torvalix.lib.common.v2.ui.pop

import unnamed.AppUrls

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.util.LiveFullUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.CallBean
import co.torvalix.lib.common.v2.databinding.PopCallBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class OnCallPop(
    context: Activity,
    onRootClick: () -> Unit,
    onCallClick: () -> Unit
) : BaseBindingPopup<PopCallBinding>(context, PopCallBinding::inflate) {
    val activity: Activity = context
    private val rootClickListener = onRootClick
    private val callClickListener = onCallClick
    private val tag = "OnCallPop"
    private val context: Context = context

    override fun setupViews(context: Context) {
        // Non-focusable, so the popup does not take input focus from the window beneath it.
        isFocusable = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.L00Animation4Top

        mBindingPopup.root.setOnClickListener(this::handleRootClick)
        mBindingPopup.ivPcCall.setOnClickListener(this::handleCallClick)
    }

    private fun handleRootClick(view: View) {
        // Dismissal comes before the callback, so any screen the callback opens never finds this
        // popup still showing.
        dismiss()
        rootClickListener.invoke()
    }

    private fun handleCallClick(view: View) {
        dismiss()
        callClickListener.invoke()
    }

    /**
     * 绑定通话状态
     */
    fun bindCallState(callBean: CallBean) {
        // Roles other than Caller and Captain hit the empty branch and keep whatever the views
        // last showed.
        when (LiveFullUtils.resolveRole(callBean)) {
            CaptainCallRole.Caller -> {
                // The two role branches use the same pair of colours, swapped between the banner
                // and the call button.
                mBindingPopup.rlPc.getDelegate().setBackgroundColor(activity.getColor(R.color.color_4A494A))
                mBindingPopup.ivPcCall.getDelegate().setBackgroundColor(activity.getColor(R.color.color_2ED49C))
                // The caller side shows the captain's thumbnail.
                val s = AppUrls.getSharedFileUrl(callBean.captain.user.imgThumb)
                Glide.with(mBindingPopup.ivPc.context).load(s).apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mBindingPopup.ivPc)
                mBindingPopup.tvTitlePc.text = activity.getString(R.string.float_calling_title)
                mBindingPopup.tvDescPc.text = activity.getString(R.string.float_calling_desc)
            }

            CaptainCallRole.Captain -> {
                mBindingPopup.rlPc.getDelegate().setBackgroundColor(activity.getColor(R.color.color_2ED49C))
                mBindingPopup.ivPcCall.getDelegate().setBackgroundColor(activity.getColor(R.color.color_4A494A))
                // The captain side shows the caller's thumbnail; a null caller or user falls back
                // to an empty string before URL building.
                val s = AppUrls.getSharedFileUrl(callBean.caller?.user?.imgThumb ?: "")
                Glide.with(mBindingPopup.ivPc.context).load(s).apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mBindingPopup.ivPc)
                mBindingPopup.tvTitlePc.text = activity.getString(R.string.float_calling_ongoing_title)
                mBindingPopup.tvDescPc.text = activity.getString(R.string.float_calling_desc)
            }

            else -> {}
        }
    }
}
