/*
 * Shows the user's bound mobile number, social accounts and withdrawal accounts, and passes taps
 * on each row to an AccountActionListener from the parent fragment or host activity. setupViews
 * attaches one shared click handler to every row. initialized observes account and asset LiveData
 * from activity-scoped view models and rewrites the row texts on each emission. Mobile numbers are
 * masked inline, while other values go through maskAccount, which shows the unbound label for
 * empty input. Google visibility depends on the app type, and the Facebook group is hidden.
 */
package co.torvalix.user.v2.ui.security

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.bean.user.LocalUserAccountData
import co.torvalix.lib.common.v2.bean.user.LocalUserAssetsData
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentSecurityAccountBinding
import co.torvalix.user.v2.viewmodel.UserAccountViewModel
import co.torvalix.user.v2.viewmodel.UserAssetsViewModel
import unnamed.AccountActionListener

/**
 * 绑定账户主页面
 * 展示和管理账户绑定（手机、微信、Facebook、Google等）和支付账户（美元、人民币、韩元）
 * 继承自BaseBindingFragment，使用ViewBinding技术实现视图绑定
 */
class BindAccountFragment : BaseBindingFragment<M11FragmentSecurityAccountBinding>() {

    // 通过Activity共享的用户账户ViewModel
    private val accountViewModelLazy = activityViewModels<UserAccountViewModel>()
    
    // 通过Activity共享的用户资产ViewModel
    private val assetsViewModelLazy = activityViewModels<UserAssetsViewModel>()

    /**
     * 账户操作事件监听器
     * 每次访问时根据父Fragment或宿主Activity选择监听器实现
     */
    private val actionListener: AccountActionListener?
        get() =
            // 优先使用父Fragment作为监听器
            (parentFragment as? AccountActionListener) ?: (requireActivity() as? AccountActionListener)

    /**
     * 视图点击事件处理器
     * 统一处理各个绑定项的点击事件
     */
    private val clickListener = View.OnClickListener { v ->
        when (v?.id) {
            // The listener is looked up again on each tap, so when neither the parent fragment nor
            // the activity implements the interface the tap does nothing.
            R.id.tv_item_mobile -> actionListener?.openMobileCheck()    // 手机绑定点击
            R.id.tv_item_wechat -> actionListener?.bindWeChat()    // 微信绑定点击
            R.id.tv_item_facebook -> actionListener?.bindFacebook() // Facebook绑定点击
            R.id.tv_item_google -> actionListener?.bindGoogle()    // Google绑定点击
            R.id.tv_item_usd -> actionListener?.openWithdrawAccountSecure()          // 美元账户点击
            R.id.tv_item_cny -> actionListener?.openWithdrawAccount()          // 人民币账户点击
            R.id.tv_item_krw -> actionListener?.openWithdrawBankcard()          // 韩元账户点击
            R.id.tv_delete_account -> actionListener?.showWithdrawPointDialog() // 删除账户点击
        }
    }

    /**
     * 初始化页面，设置数据观察者
     */
    override fun initialized() {
        // 观察账户数据变化
        getAccountViewModel().accountLiveData.observe(viewLifecycleOwner) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, and
            // LiveData delivers its latest value on registration, so the rows fill in as soon as
            // data exists.
            bindAccountInfo(it)  // 更新账户绑定信息
        }
        // 观察资产数据变化
        getAssetsViewModel().assetsLiveData.observe(viewLifecycleOwner) {
            bindAssetsInfo(it)   // 更新资产账户信息
        }
        // 根据应用类型设置不同的显示策略（国内版/全球版）
        val isGlobalApp = AppConfig.appType == AppConfig.AppType.GLOBAL
        setVisibleOrGone(mBinding.groupFacebook, false)          // 总是隐藏Facebook
        setVisibleOrGone(mBinding.groupGoogle, isGlobalApp)      // 仅全球版显示Google
    }

    /**
     * 创建并返回视图绑定对象
     * @param inflater 布局填充器
     * @param container 父容器
     * @return 页面的视图绑定对象
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M11FragmentSecurityAccountBinding {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // framework.
        return M11FragmentSecurityAccountBinding.inflate(inflater, container, false)
    }

    /**
     * 设置基本视图元素
     * @param view 主视图
     */
    override fun setupViews(view: View) {
        // 设置页面标题
        mBinding.includeTopBar.tvTopTitle.text = getString(R.string.setting_label_security)
        
        // 为每个绑定项设置点击事件监听器
        mBinding.tvItemMobile.setOnClickListener(clickListener)    // 设置手机点击事件
        mBinding.tvItemWechat.setOnClickListener(clickListener)    // 设置微信点击事件
        mBinding.tvItemFacebook.setOnClickListener(clickListener)  // 设置Facebook点击事件
        mBinding.tvItemGoogle.setOnClickListener(clickListener)    // 设置Google点击事件
        mBinding.tvItemUsd.setOnClickListener(clickListener)       // 设置美元账户点击事件
        mBinding.tvItemCny.setOnClickListener(clickListener)       // 设置人民币账户点击事件
        mBinding.tvItemKrw.setOnClickListener(clickListener)       // 设置韩元账户点击事件
        mBinding.tvDeleteAccount.setOnClickListener(clickListener) // 设置删除账户点击事件
    }

    /**
     * 绑定账户信息到UI
     * @param data 用户账户数据
     */
    private fun bindAccountInfo(data: LocalUserAccountData?) {
        // A null emission returns early and leaves the texts the rows last showed.
        data ?: return
        
        // 设置手机绑定信息
        if (!TextUtils.isEmpty(data.mobileNumber)) {
            // 隐藏手机号中间部分，只显示前3位和后3位
            var mobile = data.mobileNumber ?: ""
            // Numbers longer than five characters keep three leading and three trailing
            // characters, so 13812345678 becomes 138***678; five or fewer characters are shown
            // whole.
            val len = mobile.length
            if (len > 5) {
                val prefix = mobile.substring(0, 3)
                val suffix = mobile.substring(len - 3, len)
                mobile = "$prefix***$suffix"
            }
            // 显示国家区号和脱敏后的手机号
            mBinding.tvTextMobile.text = "+" + data.mobileCountry + " " + mobile
        } else {
            // 显示"未绑定"提示
            mBinding.tvTextMobile.text = getString(R.string.account_social_unbound)
        }
        
        // 设置各社交账号绑定状态
        mBinding.tvTextWechat.text = maskAccount(data.weChat)
        // Social values are passed without hideTail, so a bound account is shown in full and only
        // an empty one is replaced by the unbound label.
        mBinding.tvTextFacebook.text = maskAccount(data.faceBook)
        mBinding.tvTextGoogle.text = maskAccount(data.google)
    }

    /**
     * 绑定资产信息到UI
     * @param data 用户资产数据
     */
    private fun bindAssetsInfo(data: LocalUserAssetsData?) {
        data ?: return
        
        // 设置美元账户信息并脱敏
        val usd = data.account4USD?.account ?: ""
        // A missing account object and a missing account string both fall back to the empty
        // string, which maskAccount turns into the unbound label.
        mBinding.tvTextUsd.text = maskAccount(usd, true)

        // 设置人民币账户信息并脱敏
        val rmb = data.account4CNY?.account ?: ""
        mBinding.tvTextCny.text = maskAccount(rmb, true)

        // 设置韩元账户信息并脱敏
        val krw = data.account4KRW?.account ?: ""
        mBinding.tvTextKrw.text = maskAccount(krw, true)
    }

    /**
     * 获取用户账户ViewModel
     * @return 用户账户ViewModel实例
     */
    private fun getAccountViewModel(): UserAccountViewModel {
        // The delegate resolves on first access to the instance scoped to the host activity, so
        // other fragments of that activity share this view model and its data.
        return accountViewModelLazy.value
    }

    /**
     * 获取用户资产ViewModel
     * @return 用户资产ViewModel实例
     */
    private fun getAssetsViewModel(): UserAssetsViewModel {
        return assetsViewModelLazy.value
    }

    /**
     * 对账户信息进行脱敏处理
     * @param raw 原始账户字符串
     * @param hideTail 是否脱敏（默认false）
     * @return 脱敏后的账户字符串
     */
    private fun maskAccount(raw: String?, hideTail: Boolean = false): String {
        // 如果原始值为空，返回"未绑定"提示
        if (TextUtils.isEmpty(raw)) {
            return getString(R.string.account_social_unbound)
        }
        
        // TextUtils.isEmpty already returned for null, so this fallback only satisfies the
        // nullable type.
        val value = raw ?: ""
        // 如果不需要脱敏或字符串太短，直接返回
        if (!hideTail || value.length <= 2) {
            // Values of two characters or fewer are returned unmasked, since head plus tail would
            // already be the whole value.
            return value
        }
        
        // 只保留首尾字符，中间用***代替
        val head = value[0]
        val tail = value[value.length - 1]
        // For example, abcdef becomes a***f, and the fixed-length mask does not show how long the
        // account is.
        return StringBuffer().append(head).append("***").append(tail).toString()
    }
}
