/*
 * Shows the login-method buttons (Facebook, WeChat, mobile, Google) and an agreement checkbox that
 * gates them. Each button tap first tracks an "ob_login" event with its action code, then checks
 * the agreement. If the agreement is unchecked, the agreement row shakes and the tap stops there.
 * Otherwise the tap records the login type and either navigates to the mobile screen or hands off
 * to a LoginCallback taken from the parent fragment or the activity. Toggling the checkbox dims or
 * restores the buttons, and the agreement text carries terms and privacy links that open
 * WebActivity.
 */
package co.torvalix.user.v2.ui.login

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.util.AppUtil
import co.torvalix.lib.common.v2.view.round.RoundLinearLayout
import co.torvalix.lib.common.v2.viewmodel.user.UserLoginViewModel
import co.torvalix.lib.common.web.web.WebActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentLoginThreeBinding
import unnamed.AnalyticsHelper
import unnamed.AppUrls
import unnamed.LoginCallback

class LoginThreeFragment : BaseBindingFragment<M11FragmentLoginThreeBinding>() {

    /**
     * Scoped to the host activity, so cancelLogin from the back button acts on state shared beyond
     * this fragment.
     */
    private val viewModel: UserLoginViewModel by activityViewModels()

    private lateinit var rlFacebook: RoundLinearLayout
    private lateinit var rlWechat: RoundLinearLayout
    private lateinit var rlMobile: RoundLinearLayout
    private lateinit var rlGoogle: RoundLinearLayout

    private lateinit var ivBack: ImageView

    private lateinit var ivAgreement: ImageView
    private lateinit var llAgreement: LinearLayout



    private fun onMobileClick(view: View) {
        // Logged before the agreement check, so a blocked tap is still tracked.
        logLoginAction(5)
        if (ensureAgreed()) {
            AnalyticsHelper.recordLoginType("mobile")
            // 导航到手机号登录
            findNavController().navigate(R.id.action_login_three_to_mobile)
        }
    }

    private fun onGoogleClick(view: View) {
        logLoginAction(2)
        if (!ensureAgreed()) {
            return
        }
        AnalyticsHelper.recordLoginType("google")
        getLoginCallback()?.loginWithGoogle()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M11FragmentLoginThreeBinding {
        return M11FragmentLoginThreeBinding.inflate(inflater, container, false)
    }

    /**
     * 显示警告提示的抖动动画
     */
    private fun shakeAgreement() {
        // 使用ObjectAnimator进行快速抖动动画
        ObjectAnimator.ofFloat(llAgreement, "translationX", 0f, 50f, -50f, 0f).apply {
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()
            duration = 500
        }.start()
    }

    /**
     * Shakes the agreement row when it is unchecked and returns the selection state, so callers
     * only need to return early on false.
     */
    private fun ensureAgreed(): Boolean {

        if (!mBinding.ivAgreement.isSelected) {
            // 显示警告提示
            shakeAgreement()
        }
        return mBinding.ivAgreement.isSelected
    }

    // action 登录方式 int 0: 返回 1: facebook 2: Google 3: Wechat 5: 手机号
    private fun logLoginAction(action: Int) {
        // LinkedHashMap keeps "action" ahead of "code" in insertion order.
        val data = LinkedHashMap<String, Any>()
        data.put("action", action)
        val code = AppUtil.getClipboardCode()
        // The code is attached only when the clipboard gives a non-empty value. For example, an
        // empty string on a Google tap yields just {action=2}.
        if (code.isNotEmpty()) {
            data.put("code", code)
        }
        AppEventUtils.track("ob_login", data)
    }


    override fun initialized() {
        // Facebook is hidden for every app type, while Google shows only for GLOBAL builds. These
        // lateinit fields are assigned in setupViews, and reading them before that throws
        // UninitializedPropertyAccessException.
        val isGlobal = AppConfig.appType === AppConfig.AppType.GLOBAL
        // facebook
        rlFacebook.setVisibleOrGone(false)
        rlGoogle.setVisibleOrGone(isGlobal)
    }

    override fun setupViews(view: View) {
        // The !! turns a missing view id into a NullPointerException here rather than a later
        // failure.
        rlFacebook = view.findViewById<RoundLinearLayout>(R.id.rl_facebook)!!
        rlWechat = view.findViewById<RoundLinearLayout>(R.id.rl_wechat)!!
        rlMobile = view.findViewById<RoundLinearLayout>(R.id.rl_phone)!!
        rlGoogle = view.findViewById<RoundLinearLayout>(R.id.rl_google)!!
        ivBack = view.findViewById<ImageView>(R.id.login_iv_close)!!
        ivAgreement = view.findViewById<ImageView>(R.id.iv_agreement)!!
        llAgreement = view.findViewById<LinearLayout>(R.id.ll_agreement)!!

        // 初始化按钮点击事件
        ivBack.setOnClickListener {
            onBackClick(it)
        }
        ivAgreement.setOnClickListener {
            onAgreementClick(it)
        }

        rlFacebook.setOnClickListener {
            onFacebookClick(it)
        }
        rlWechat.setOnClickListener {
            onWechatClick(it)
        }
        rlMobile.setOnClickListener {
            onMobileClick(it)
        }
        rlGoogle.setOnClickListener {
            onGoogleClick(it)
        }

        // 初始化协议勾选状态
        ivAgreement.isSelected = false
        // With the checkbox starting unselected, this sets every button to 0.5 alpha until the
        // user agrees.
        updateButtonAlpha()

        // 设置协议文本
        setupAgreementText()
    }

    private fun onBackClick(view: View) {
        logLoginAction(0)
        viewModel.cancelLogin()
    }

    private fun onAgreementClick(view: View) {
        // Each tap flips the selection, and the button alpha is refreshed right after to match.
        mBinding.ivAgreement.isSelected = !mBinding.ivAgreement.isSelected
        updateButtonAlpha()
    }

    private fun onFacebookClick(view: View) {
        logLoginAction(1)
        if (!ensureAgreed()) {
            return
        }
        AnalyticsHelper.recordLoginType("facebook")
        getLoginCallback()?.loginWithFacebook()
    }

    private fun onWechatClick(view: View) {
        logLoginAction(3)
        if (!ensureAgreed()) {
            return
        }
        AnalyticsHelper.recordLoginType("wechat")
        getLoginCallback()?.loginWithWechat()
    }
    private fun getLoginCallback(): LoginCallback? {
        // The parent fragment wins when it implements LoginCallback, and the activity is the
        // fallback. If neither implements it, the result is null and the social login call is
        // skipped without error.
        return parentFragment as? LoginCallback ?: requireActivity() as? LoginCallback

    }
    private fun updateButtonAlpha() {
        // Alpha is only a visual cue; the buttons stay clickable, and ensureAgreed does the actual
        // gating.
        val alpha = if (mBinding.ivAgreement.isSelected) 1.0f else 0.5f
        rlFacebook.alpha = alpha
        mBinding.rlWechat.alpha = alpha
        rlMobile.alpha = alpha
        mBinding.rlGoogle.alpha = alpha
    }

    private fun setupAgreementText() {
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage(getString(R.string.about_label_terms), AppUrls.getTermsUrl())
            }
        }

        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage(getString(R.string.about_label_privacy), AppUrls.getPrivacyUrl())
            }
        }

        val spannableText = SpannableStringBuilder().apply {
            append(getString(R.string.login_main_terms_text1)).append(" ")
            // Captured after the first sentence and its space. For example, text1 of 10 characters
            // gives start 11, and the span runs from there to the length after the link is
            // appended.
            val start = length
            append(getString(R.string.login_main_terms_link))
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the space appended next from joining the clickable
            // and coloured range.
            setSpan(termsClickableSpan, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#591B85")), start,
                length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(" ")
            // Same steps as the terms link, but offset past the terms link and its trailing space.
            val start2 = length
            append(getString(R.string.login_main_terms_link2))
            setSpan(privacyClickableSpan, start2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#591B85")), start2,
                length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(" ")
            append(getString(R.string.login_main_terms_text2))
            append("\u200B")
        }

        mBinding.tvAgreement.apply {
            text = spannableText
            // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
            movementMethod = LinkMovementMethod.getInstance()
            // 避免点击时背景色变化
            highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
        }
    }

    private fun openWebPage(title: String, url: String) {
        // The title and URL travel together in one WebSkipData extra under the "ENTER_DATA" key.
        val enterData = WebSkipData(url, title)
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("ENTER_DATA", enterData)
        startActivity(intent)
    }
}
