/*
 * Full-width popup for an in-app push. It fills two text lines and two images from a
 * PushRequestData and runs the supplied callback when its body is tapped. setupViews fixes size,
 * focus and animation, and bindPushData fills the content.
 */
package co.torvalix.lib.common.v2.ui.message.assist

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.bean.message.PushRequestData
import co.torvalix.lib.common.v2.databinding.M13PopInAppPushBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingPopup
import co.torvalix.lib.common.v2.util.PictureUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class InAppPushPop(
    context: Context,
    actionCallback: () -> Unit,
) : BaseBindingPopup<M13PopInAppPushBinding>(
    context, M13PopInAppPushBinding::inflate
) {
    private val mContext: Context = context
    private val mActionCallback: () -> Unit = actionCallback

    override fun setupViews(context: Context) {
        // Not focusable, so the popup doesn't take key events or input focus from the window
        // beneath it.
        isFocusable = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setAnimationStyle(R.style.L00Animation4Top)
        // The tap only invokes the callback; dismissing the popup is left to the caller.
        mBindingPopup.root.setOnClickListener {
            mActionCallback.invoke()
        }
    }

    /**
     * Each field that is null or empty hides its view. Views are never made visible again here, so
     * a view hidden by one bind stays hidden on later binds of the same popup.
     */
    fun bindPushData(data: PushRequestData) {
        if (!TextUtils.isEmpty(data.title)) {
            mBindingPopup.tvText1.text = data.title
        } else {
            mBindingPopup.tvText1.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.body)) {
            // The body goes through the comment span helper rather than being set as raw text.
            val showText = CommentTextShowHelper.convertCommentSpanText(data.body!!)
            mBindingPopup.tvText2.text = showText
        } else {
            mBindingPopup.tvText2.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.imgThumb)) {
            // The thumbnail is cropped to a circle and shows the default image while it loads.
            val requestOptions = RequestOptions()
                .placeholder(R.drawable.l00_img_default_2)
                .circleCrop()
            Glide.with(mBindingPopup.root.context)
                .asDrawable()
                .load(data.imgThumb)
                .apply(requestOptions)
                .into(mBindingPopup.ivNoticeIcon)
        } else {
            mBindingPopup.ivNoticeIcon.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.imgAccessory)) {
            val option = PictureUtil.createOption(data.imgAccessory!!, 2)
            PictureUtil.loadPicture(mBindingPopup.root.context, mBindingPopup.ivNoticeIconRight, option)
        } else {
            mBindingPopup.ivNoticeIconRight.visibility = View.GONE
        }
    }
}
