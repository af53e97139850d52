/*
 * Builds a confirm-or-cancel dialog that shows one crew member's avatar, nickname, country flag
 * and first native language, plus an optional icon, title and HTML description. Each setter writes
 * straight into the view binding and returns the dialog, so calls can be chained. setupViews sizes
 * the window and makes both buttons report to the stored listener before closing. The listener is
 * read only when a button is tapped, so it can be set at any point before that.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.UserNativeLangData
import co.torvalix.lib.common.v2.bean.message.Crew
import co.torvalix.lib.common.v2.databinding.L10DialogByCrewExileBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog
import co.torvalix.lib.common.v2.view.round.RoundTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class AffirmOrCancelByApplyDialog(private val context: Context) :
    BaseBindingDialog<L10DialogByCrewExileBinding>(context) {
    private val tag = "AffirmOrCancelByApplyDi"
    override fun getViewBinding(): L10DialogByCrewExileBinding {
        return L10DialogByCrewExileBinding.inflate(LayoutInflater.from(getContext()))
    }

    fun setTipIcon(@DrawableRes imgRes: Int): AffirmOrCancelByApplyDialog {
        mBinding.ivTipIcon.setImageResource(imgRes)
        return this
    }

    @SuppressLint("SetTextI18n")
    fun bindCrew(crew: Crew): AffirmOrCancelByApplyDialog {
        // Tapping the avatar passes the member's hash to PageUtils.instance.openFinalInfo.
        val touxiang: ImageView = mBinding.ivAvatar
        touxiang.setOnClickListener {view ->
            run {
                PageUtils.instance.openFinalInfo(crew.user.hash)
            }
        }
        // The avatar URL is built from the thumbnail path and drawn circle-cropped.
        Glide.with(context).load(
            AppUrls.getSharedFileUrl(crew.user.imgThumb)
        ).apply(RequestOptions.bitmapTransform(CircleCrop())).into(touxiang)
        mBinding.tvNickName.text = crew.user.name;
        val ivCountry = mBinding.ivCountry;
        val ivCountryRes = DataAss.getIcon4Country(crew.user.country)
        // A result of 0 means no icon is known for the country, so the flag view is left as it
        // was.
        if (ivCountryRes != 0) {
            Glide.with(context).load(ivCountryRes).into(ivCountry)
        }

        val tvLang: RoundTextView = mBinding.tvLang;

        val langs: ArrayList<UserNativeLangData>? = crew.user.langsNative;
        // A null list leaves the language tag as the layout set it, and an empty list hides it.
        // Otherwise only the first language's name is shown.
        if (langs != null) {
            if (langs.size > 0) {
                tvLang.visibility = View.VISIBLE;
                tvLang.text = DataAss.getStringLangName(context, langs[0].lang);
            } else {
                tvLang.visibility = View.GONE;
            }
        }
        return this
    }


    fun setTitle(title: String): AffirmOrCancelByApplyDialog {
        mBinding.tvTipTitle.text = title
        // An empty title hides the view entirely rather than leaving a blank line.
        mBinding.tvTipTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        return this
    }

    fun setTipDesc(connect: String): AffirmOrCancelByApplyDialog {
        mBinding.tvTipDesc.text = Html.fromHtml(connect)
        // Visibility depends on the raw string, not the parsed text, so markup with no visible
        // text still keeps the view shown.
        mBinding.tvTipDesc.visibility =
            if (TextUtils.isEmpty(connect)) View.GONE else View.VISIBLE
        return this
    }

    fun setAffirmText(affirm: String): AffirmOrCancelByApplyDialog {
        mBinding.tvAffirm.text = affirm
        return this
    }

    fun setCancelText(cancel: String): AffirmOrCancelByApplyDialog {
        mBinding.tvCancel.text = cancel
        return this
    }


    override fun setupViews(context: Context) {
        val lp = window?.attributes
        val dm = context.applicationContext.resources.displayMetrics
        // Integer math: a 1080-pixel-wide screen gives an 810-pixel dialog.
        lp?.width = dm.widthPixels * 3 / 4
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.CENTER
        window?.attributes = lp
        setCancelable(true)
        mBinding.tvAffirm.setOnClickListener {
            // With no listener set, the button only dismisses the dialog.
            listener?.onAffirm()
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    private var listener: ConfirmCallback? = null

    fun setListener(listener: ConfirmCallback?): AffirmOrCancelByApplyDialog {
        this.listener = listener
        return this
    }

}
