/*
 * Shows a prompt that asks the user to bind an account or enter personal info, with a title picked
 * by a numeric state and a bind button styled by bind type. The host stores the title state and
 * back-view flag through setViewState and a listener through setAction, and onResume redraws them
 * with refreshUi. markSuccess switches the same layout into a success group. setupViews routes
 * clicks from all of its clickable views through one shared listener that forwards close, bind and
 * info clicks to the host.
 */
package co.torvalix.user.v2.ui.prepare

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.runAction
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.user.v2.R as UserR
import co.torvalix.user.v2.databinding.M11FragmentUserPrepareBinding
import unnamed.UserAccountHelper

class UserPrepareFragment : BaseBindingFragment<M11FragmentUserPrepareBinding>() {
    private var action: PrepareListener? = null
    var showBackView = false
    /**
     * -1 gives an empty title, -9 marks success mode (set by markSuccess), and 0 to 4 or 10 pick a
     * title string.
     */
    var titleState = -1
    /**
     * Stays -1 until updateBindView runs, and is passed unchanged to onBindClick.
     */
    var bindType = -1

    interface PrepareListener {
        /**
         * 关闭
         */
        fun onCloseClick()

        /**
         * 绑定
         */
        fun onBindClick(type: Int)

        /**
         * 前往个人信息
         */
        fun onInfoInputClick()
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): M11FragmentUserPrepareBinding {
        return M11FragmentUserPrepareBinding.inflate(inflater, container, false)
    }

    override fun initialized() {
    }

    /**
     * Only stores the values; the screen changes on the next refreshUi, such as from onResume.
     */
    fun setViewState(titleState: Int, showBackView: Boolean) {
        this.titleState = titleState
        this.showBackView = showBackView
    }

    override fun onResume() {
        super.onResume()
        runAction({ refreshUi() })
    }

    fun setAction(action: PrepareListener) {
        this.action = action
    }

    fun markSuccess() {
        // -9 is the success marker that refreshUi checks, and it matches no title case, so the
        // title becomes empty.
        titleState = -9
        refreshUi()
    }

    fun updateBindView(bindType: Int) {
        this.bindType = bindType
        // Any value other than 0, 1 or 2 is still stored but leaves the views as they were.
        when (bindType) {
            0 -> {
                //手机绑定
                mBinding.viewBindBack.setImageResource(R.drawable.m11_back_login_mobile)
                mBinding.ivBindIcon.setImageDrawable(null)
                mBinding.tvBindText.text = getString(R.string.guide_info_btn_myinfo)
                // For phone binding the info link text is cleared, since the bind button already
                // carries the personal info label.
                mBinding.tvInfoInput.text = ""
            }

            1 -> {
                //微信登录
                mBinding.viewBindBack.setImageResource(R.drawable.m11_back_login_wechat)
                mBinding.ivBindIcon.setImageResource(R.drawable.m11_icon_wechat_00)
                mBinding.tvBindText.text = getString(R.string.guide_info_btn_wechat)
                mBinding.tvInfoInput.text = getString(R.string.guide_info_btn_myinfo)
            }

            2 -> {
                //google登录
                mBinding.viewBindBack.setImageResource(R.drawable.m11_back_login_google)
                mBinding.ivBindIcon.setImageResource(R.mipmap.icon_login_google)
                mBinding.tvBindText.text = getString(R.string.guide_info_btn_google)
                mBinding.tvInfoInput.text = getString(R.string.guide_info_btn_myinfo)
            }
        }
    }

    fun refreshUi() {
        // For example, titleState 3 gives the trans title, while -1 or -9 give an empty string.
        mBinding.tvTitle.text = when (titleState) {
            0 -> getString(R.string.guide_info_pop_title_comment)
            1 -> getString(R.string.guide_info_pop_title_repeat)
            2 -> getString(R.string.guide_info_pop_title_rate)
            3 -> getString(R.string.guide_info_pop_title_trans)
            4 -> getString(R.string.guide_info_pop_title_dialog)
            10 -> getString(R.string.guide_info_pop_title_chatting)
            else -> ""
        }
        val isSuccessMode = titleState == -9

        mBinding.groupSuccess.setVisibleOrGone(isSuccessMode)
        //成功按钮的关闭icon
        mBinding.ivClose.setVisibleOrInvisible(
            isSuccessMode || showBackView
        )
        mBinding.ivCloseTop.setVisibleOrInvisible(
            isSuccessMode || showBackView
        )
        mBinding.viewBack.setVisibleOrInvisible(showBackView)
        mBinding.ivCloseMask.setVisibleOrInvisible(
            !showBackView
        )
    }

    private val clickListener = View.OnClickListener { v: View? ->
        when (v?.id ?: return@OnClickListener) {
            UserR.id.iv_close, UserR.id.iv_close_top -> {
                action?.onCloseClick()
            }

            UserR.id.view_bind_back -> {
                action?.onBindClick(bindType)
            }

            UserR.id.tv_info_input, UserR.id.tv_success_action -> {
                action?.onInfoInputClick()
            }
        }
    }

    override fun setupViews(view: View) {
        mBinding.ivCloseTop.setOnClickListener(clickListener)
        mBinding.ivClose.setOnClickListener(clickListener)
        mBinding.tvInfoInput.setOnClickListener(clickListener)
        mBinding.viewBindBack.setOnClickListener(clickListener)
        mBinding.viewBottomBack.setOnClickListener(clickListener)
        mBinding.tvSuccessAction.setOnClickListener(clickListener)
        mBinding.viewSuccessBack.setOnClickListener(clickListener)

        // Assigning flags replaces all existing paint flags, so anti-aliasing is turned back on on
        // the next line.
        mBinding.tvInfoInput.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.tvInfoInput.paint.isAntiAlias = true
        // The first bind style comes from the current binding state.
        updateBindView(UserAccountHelper.INSTANCE.bindingState)
    }
}
