/*
 * Shows one user's followers or followings in a pull-to-refresh list with load-more paging, and
 * lets the viewer open a listed user or toggle following them. The launch extras supply a
 * FollowListSkipData: its userHash goes to UserFollowViewModel, and its followerFlag picks both
 * the list to request and the title. Refresh, scrolling to the end and a "USER_FOLLOW_ME" EventBus
 * message all go through loadFollowList. Results from either list LiveData land in
 * onFollowListLoaded, which replaces the adapter's data.
 */
package co.torvalix.user.v2.ui.info

import android.text.TextUtils
import androidx.activity.viewModels
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.FollowListSkipData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.databinding.L10ActivityListBinding
import co.torvalix.lib.common.v2.viewmodel.user.UserFollowViewModel
import co.torvalix.user.v2.R
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.ThreadMode
import unnamed.FollowListAdapter
import unnamed.LoadMoreController
import unnamed.ChunkedLogger
import unnamed.StringEventListener
import unnamed.UiUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

@Route(path = "/v2_user/follow/a")
class UserFollowListActivity : Hilt_UserFollowListActivity<L10ActivityListBinding>(),
    StringEventListener {

    private val tag = "UserFollowListActivity"
    private val viewModel: UserFollowViewModel by viewModels()
    private val adapter = FollowListAdapter(this)
    private val refreshHelper = LoadMoreController()
    /**
     * Assigned only in verifyExtras. setupViews, initialized and loadFollowList read it, so
     * reaching them without a successful verifyExtras throws UninitializedPropertyAccessException.
     */
    lateinit var mSkipData: FollowListSkipData

    /**
     * Returns true only when ENTER_DATA holds that class with a non-empty userHash. Missing
     * extras, a missing key or an empty hash all give false.
     */
    override fun verifyExtras(): Boolean {
        val data = intent.extras
        if (data != null) {
            val temp = if (data.containsKey("ENTER_DATA")) {
                data.getSerializable("ENTER_DATA")
            } else {
                null
            }
            // only an object of exactly this class is accepted, not a subclass
            if (temp != null && temp.javaClass == FollowListSkipData::class.java) {
                mSkipData = temp as FollowListSkipData
                return !TextUtils.isEmpty(mSkipData.userHash)
            }
        }
        return false
    }

    override fun getViewBinding(): L10ActivityListBinding {
        return L10ActivityListBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        // Paired with the unregister in onDestroy, so eventBusMsg receives messages only between
        // the two calls.
        EventBus.getDefault().register(this)
        with(mBinding) {
            includeTopBar.tvTopTitle.text = if (mSkipData.followerFlag)
                getString(R.string.followers_title) else getString(R.string.following_title)
            adapter.attach(rvList)
            refreshHelper.run {
                // Refresh reloads from the first page (isRefresh true), while load-more passes
                // false for the next page.
                addRefreshListener(srListView){
                    loadFollowList(true)
                }
                addLoadMoreListener(rvList, 0){
                    loadFollowList(false)
                }
            }
        }
    }

    override fun initialized() {
        viewModel.followingListLiveData.observe(this,this::onFollowListLoaded)
        viewModel.followerListLiveData.observe(this,this::onFollowListLoaded)
        viewModel.followStatusLiveData.observe(this,this::onFollowChanged)
        viewModel.setUserHash(mSkipData.userHash)
        loadFollowList(true)
    }

    /**
     * Both list LiveData feed this handler. The spinner stops even on null, and null leaves the
     * shown list as it was.
     */
    private fun onFollowListLoaded(data: ArrayList<UserInfoNetResponse>?){
        mBinding.srListView.isRefreshing = false
        if (data == null) {
            return
        }
        refreshHelper.reset()
        adapter.setData(data)
    }

    private fun onFollowChanged(data: ResponseChangeData<String>){
        updataLoadingStatus(data.isLoading)
        if(!data.isLoading){
            if(data.isSuccess){

            }
        }
    }

    private fun loadFollowList(isRefresh: Boolean) {
        // True requests followers and false requests followings, matching the title chosen in
        // setupViews.
        if (mSkipData.followerFlag) {
            viewModel.getFollowerList(isRefresh)
        } else {
            viewModel.getFollowingList(isRefresh)
        }
    }

    override fun onKeyEvent(userHash: String) {
        PageUtils.openFinalInfo(userHash)
    }

    /**
     * The row's lastStatus is passed on to the toggle, which runs inside LoginUtils.requireLogin's
     * block.
     */
    override fun onKeyValueEvent(userHash: String, lastStatus: Int) {
        LoginUtils.requireLogin {
            viewModel.invertFollowStatus(userHash, lastStatus)
        }
    }

    /**
     * ThreadMode.MAIN delivers messages on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMsg(data: EventBusMessage) {
        // Every message is logged before filtering. Only the USER_FOLLOW_ME channel reloads from
        // the first page, and other channels are ignored.
        ChunkedLogger.error(tag, "data $data")
        when (data.channel) {
            "USER_FOLLOW_ME" -> loadFollowList(true)
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
