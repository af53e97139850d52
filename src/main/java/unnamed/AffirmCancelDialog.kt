/*
 * Builds a centered confirmation dialog. Chained setters fill the title, description, button
 * labels, tip icon and an optional user card, and each returns the same instance. setupViews sizes
 * the window and wires the affirm, cancel and close views. Affirm and cancel report to the
 * registered ConfirmCallback and then dismiss, while close only dismisses. The callback is read at
 * click time, so setListener may be called before or after the other setters.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.message.Crew
import co.torvalix.lib.common.v2.databinding.L10DialogAffirmOrCancelByApplyBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class AffirmCancelDialog(context: Context) : BaseBindingDialog<L10DialogAffirmOrCancelByApplyBinding>(context) {
    /**
     * Used for the Glide loads and the language-name lookup in setCrew. It is assigned in init,
     * which runs after the base constructor.
     */
    private val context: Context
    private var listener: ConfirmCallback? = null

    private fun onAvatarClick(crew: Crew, view: View?) {
        PageUtils.openFinalInfo(crew.user.hash)
    }

    private fun onAffirmClick(view: View?) {
        listener?.onAffirm()
        dismiss()
    }

    private fun onCancelClick(view: View?) {
        listener?.onCancel()
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    fun setTitle(title: String): AffirmCancelDialog {
        mBinding.tvTipTitle.text = title
        // An empty title sets the header to GONE so it takes no space, and any non-empty text
        // makes it visible again.
        mBinding.tvTipTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        return this
    }

    fun setAffirmText(affirm: String): AffirmCancelDialog {
        mBinding.tvAffirm.text = affirm
        return this
    }

    fun setCancelText(cancel: String): AffirmCancelDialog {
        mBinding.tvCancel.text = cancel
        return this
    }

    fun setTipDesc(connect: String): AffirmCancelDialog {
        mBinding.tvTipDesc.text = connect
        mBinding.tvTipDesc.visibility = if (TextUtils.isEmpty(connect)) View.GONE else View.VISIBLE
        return this
    }

    fun setCrew(crew: Crew): AffirmCancelDialog {
        // The listener captures this crew, so calling setCrew again replaces the avatar target
        // with the new user.
        mBinding.ivAvatar.setOnClickListener { view: View -> onAvatarClick(crew, view) }
        Glide.with(context).load(AppUrls.getSharedFileUrl(crew.user.imgThumb)).apply(RequestOptions.bitmapTransform(CircleCrop())).into(mBinding.ivAvatar)
        mBinding.tvNickName.text = crew.user.name
        val icon = DataAss.getIcon4Country(crew.user.country)
        // A zero icon is not loaded, so the flag view keeps whatever it showed before.
        if (icon != 0) {
            Glide.with(context).load(icon).into(mBinding.ivCountry)
        }
        val data = crew.user.langsNative
        // A null native-language list leaves tvLang untouched, and only an empty list hides it.
        // Only the first entry is shown, so a two-language list displays just data[0].
        if (data != null) {
            if (data.size > 0) {
                mBinding.tvLang.visibility = View.VISIBLE
                mBinding.tvLang.text = DataAss.getStringLangName(context, data[0].lang)
            } else {
                mBinding.tvLang.visibility = View.GONE
            }
        }
        return this
    }

    fun setListener(listener: ConfirmCallback?): AffirmCancelDialog {
        this.listener = listener
        return this
    }

    override fun setupViews(context: Context) {
        val params = window?.attributes
        val displayMetrics: DisplayMetrics = context.applicationContext.resources.displayMetrics
        params?.let {
            // Width is three quarters of the screen width. On a 1080-pixel display this is 1080 *
            // 3 / 4 = 810, and integer division drops any fraction.
            params.width = displayMetrics.widthPixels * 3 / 4
        }
        params?.let {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        params?.let {
            params.gravity = Gravity.CENTER
        }
        window?.attributes = params
        // Back presses and outside taps cannot dismiss it, so within this class it closes only
        // through the affirm, cancel and close handlers.
        setCancelable(false)
        mBinding.tvAffirm.setOnClickListener { view: View -> onAffirmClick(view) }
        mBinding.tvCancel.setOnClickListener { view: View -> onCancelClick(view) }
        mBinding.ivClose.setOnClickListener { view: View -> onCloseClick(view) }
    }

    fun setTipIcon(icon: Int): AffirmCancelDialog {
        mBinding.ivTipIcon.setImageResource(icon)
        return this
    }

    public override fun getViewBinding(): L10DialogAffirmOrCancelByApplyBinding {
        // Uses the dialog's own context: this may run before the field above is assigned
        return L10DialogAffirmOrCancelByApplyBinding.inflate(LayoutInflater.from(getContext()))
    }

    init {
        this.context = context
    }
}
