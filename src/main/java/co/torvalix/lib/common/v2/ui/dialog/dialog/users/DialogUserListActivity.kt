/*
 * Shows a list of users tied to the target hash passed in the intent extras, with pull-to-refresh
 * and load-more both sent through LikedUserViewModel. mSkipData is lateinit and is read by
 * initialized, setupViews and loadUsers, so those depend on verifyExtras having stored it. Users
 * from the dialogUsers stream are wrapped as LikeItemData and handed to the adapter, and taps on
 * an item open a chat or the user's page.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.users

import android.text.TextUtils
import androidx.activity.viewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.HashSkipData
import co.torvalix.lib.common.v2.bean.common.LikeItemData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.databinding.L10ActivityListBinding
import co.torvalix.lib.common.v2.viewmodel.dialog.LikedUserViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LikeItemRegistrar
import unnamed.LoadMoreController
import unnamed.UserActionListener

@AndroidEntryPoint
@Route(path = "/v2_dialog/liked/dialog/a")
class DialogUserListActivity : Hilt_DialogUserListActivity<L10ActivityListBinding>(), UserActionListener {
    private val viewModelLazy by viewModels<LikedUserViewModel>()

    /**
     * 外部传递的参数
     */
    lateinit var mSkipData: HashSkipData

    // 数据初始化
    val listAdapter = LikeItemRegistrar(this)      // 列表适配器
    val pullRefresher = LoadMoreController()       // 加载控制器

    override fun verifyExtras(): Boolean {
        intent.extras?.let {
            // 仅接受类型完全一致的参数
            val data = it.takeIf { extras -> extras.containsKey("ENTER_DATA") }
                ?.getSerializable("ENTER_DATA")
                ?.takeIf { value -> HashSkipData::class.java == value.javaClass } as HashSkipData?
            if (data != null) {
                mSkipData = data
                // mSkipData is already stored here, but a null or empty targetHash still makes the
                // check fail.
                return !TextUtils.isEmpty(data.targetHash)
            }
        }
        return false       // 数据异常，不允许初始化
    }

    override fun initialized() {
        getViewModel().dialogUsers.observe(this) {
            // showWeChat is read from the extras on each emission and passed into every list item.
            showUsers(it, mSkipData.showWeChat)
        }
        getViewModel().otherUsers.observe(this) {
            handleChangeData(it)
        }
        // The first load is a refresh, the same as a pull-down.
        loadUsers(true)
    }

    override fun getViewBinding(): L10ActivityListBinding {
        return L10ActivityListBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        val likedCount = mSkipData.count
        // The title is empty unless inType is 1 and count is at least 1; for example, count 3
        // formats the m1 string with 3, and count 7 uses m2.
        mBinding.includeTopBar.tvTopTitle.text = if (mSkipData.inType != 1 || likedCount < 1) ""
        else when (likedCount) {
            1 -> getString(R.string.comments_textbtn_liked_s)
            in 2..4 -> String.format(getString(R.string.comments_textbtn_liked_m1), likedCount)
            else -> String.format(getString(R.string.comments_textbtn_liked_m2), likedCount)
        }
        // 设置列表
        listAdapter.attachRecyclerView(mBinding.rvList)
        // 设置下拉刷新
        pullRefresher.addRefreshListener(mBinding.srListView) {
            loadUsers(true)
        }
        // 设置上拉加载更多
        pullRefresher.addLoadMoreListener(mBinding.rvList, 0) {
            loadUsers(false)
        }
    }

    // 加载用户
    fun loadUsers(isRefresh: Boolean) {
        // isRefresh is true for the initial load and pull-down, and false for load-more.
        getViewModel().loadDialogUsers(mSkipData.targetHash, isRefresh)
    }

    // 显示用户
    fun showUsers(users: ArrayList<UserInfoNetResponse>?, showWeChat: Boolean) {
        // The spinner is stopped before the null check, so a null result still ends the refresh.
        mBinding.srListView.isRefreshing = false
        if (users == null) return
        // The load-more controller is reset only when a non-null list arrives.
        pullRefresher.reset()
        val displayData = ArrayList<LikeItemData>()
        users.forEach {
            displayData.add(LikeItemData(it, showWeChat))
        }
        listAdapter.setItems(displayData)
    }

    // 开始聊天
    override fun onChatClick(userHash: String) {
        // If chatHolder is null, nothing is sent.
        AppGlobals.chatHolder?.sendMessage(this, userHash)
    }

    // 查看用户界面
    override fun onUserClick(userHash: String) {
        PageUtils.openFinalInfo(userHash)
    }

    // 处理观察者事件
    fun handleChangeData(dataWrapper: ResponseChangeData<String>) {
        // Loading status follows every event from otherUsers, whether it is still loading or
        // finished.
        updataLoadingStatus(dataWrapper.isLoading)
        if (!dataWrapper.isLoading) {
            if (!dataWrapper.isSuccess) {
            }
        }
    }

    // 获取UI模型
    private fun getViewModel(): LikedUserViewModel {
        return viewModelLazy
    }
}
