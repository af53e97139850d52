/*
 * Shows the users who gave presents to the user passed in the launch intent, with pull-to-refresh,
 * load-more and a button for sending a present. verifyExtras stores the intent's user in
 * mSkipData. setupViews wires the title, the list and the paginator, and initialized starts
 * loading through the view model. Every result then reaches adapterHolder. mSkipData is lateinit,
 * so setupViews and initialized depend on verifyExtras having succeeded first.
 */
package co.torvalix.user.v2.ui.info

import android.text.TextUtils
import androidx.activity.viewModels
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.user.PatronUserNetResponse
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.viewmodel.user.UserPatronViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11ActivityPatronListBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LoadMoreController
import unnamed.PatronUserCallback

/**
 * 操作  1.点击赠送礼物
 *      2.下拉刷新
 *      3.加载更多
 * 功能  加载完成展示用户信息列表
 */
@AndroidEntryPoint
class UserPatronListActivity : Hilt_UserPatronListActivity<M11ActivityPatronListBinding>(), PatronUserCallback {
    lateinit var mSkipData: UserInfoNetResponse

    private val viewModelLazy = viewModels<UserPatronViewModel>()

    private val paginator = LoadMoreController()

    private val adapterHolder = UserPatronAdapterHolder(this)

    override fun verifyExtras(): Boolean {
        val extras = intent.extras ?: return false
        // Only accept an extra whose class is exactly UserInfoNetResponse
        val data = extras.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == UserInfoNetResponse::class.java } as UserInfoNetResponse?
            ?: return false
        mSkipData = data
        // TextUtils.isEmpty covers both null and "", so a user without a hash rejects the launch.
        return !TextUtils.isEmpty(data.hash)
    }

    override fun setupViews() {
        mBinding.tvTitle.text =
            String.format(getString(R.string.present_rank_title), mSkipData.name ?: "")

        adapterHolder.attachRecyclerView(mBinding.rvList)
        // The refresh gesture passes true to reload from the start, and scrolling near the end
        // passes false to fetch the next page.
        paginator.addRefreshListener(mBinding.srListView) { requestPatrons(true) }
        paginator.addLoadMoreListener(mBinding.rvList, 0) { requestPatrons(false) }

        //点赠
        setVisibleOrGone(
            mBinding.tvPresent,
            AppGlobals.userPre.userHash != mSkipData.hash
        )
        // The present button shows only when the signed-in user's hash differs from
        // mSkipData.hash.
        mBinding.tvPresent.setOnClickListener { clickPresent() }
    }

    fun clickPresent() {
        val actionData = LocalPresentActionData(1, mSkipData)
        // When the reward dialog calls back, the list reloads from its first page.
        BottomDialogUtils.showReward(this, actionData, { data: LocalPresentActionData ->
            requestPatrons(true)
        })
    }

    override fun initialized() {
        getViewModel().patronListLive.observe(this) { onPatronsLoaded(it) }

        // The hash must be set before the first requestPatrons call so loadPatrons knows which
        // user to query.
        getViewModel().setUserHash(mSkipData.hash)

        //load
        requestPatrons(true)

    }

    override fun onUserClick(userHash: String) {
    }

    fun getViewModel() = viewModelLazy.value

    fun requestPatrons(pullToRefresh: Boolean) {
        getViewModel().loadPatrons(pullToRefresh)
    }


    private fun onPatronsLoaded(result: ArrayList<PatronUserNetResponse>?) {
        // The spinner stops even on a null result, and the current items then stay unchanged.
        mBinding.srListView.isRefreshing = false
        if (result == null) return
        adapterHolder.setItems(result)
    }

    override fun getViewBinding() = M11ActivityPatronListBinding.inflate(layoutInflater)
}
