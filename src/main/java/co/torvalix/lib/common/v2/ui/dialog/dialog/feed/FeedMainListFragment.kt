/*
 * Shows one language's feed list inside a parent screen. initialized reads the page language from
 * its arguments, observes activity-scoped view models and starts the language feed load;
 * showMediaPage later either appends each page result or shows a retry state. Banner, notice and
 * more clicks are forwarded, with the page language attached, to whichever parent fragment or
 * activity implements FeedActionListener. EventBus delivers feed pushes, top-tab language lists
 * and language switches; a switch is only stored and is applied as a forced reload on the next
 * onResume. While resumed, the fragment joins an RtmUtils channel keyed by its language and leaves
 * it on pause.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.bean.EventBusLang
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.RtmUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.dialog.BannerFeedData
import co.torvalix.lib.common.v2.bean.dialog.FeedDialogInfoData
import co.torvalix.lib.common.v2.bean.dialog.FeedMediaPageData
import co.torvalix.lib.common.v2.bean.dialog.FeedTopTabLanguageData
import co.torvalix.lib.common.v2.bean.dialog.NativeUserTeamInfoData
import co.torvalix.lib.common.v2.bean.message.FeedUpdate
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.assist.NetworkErrorPop
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingDetailActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingPatronActivity
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.FeedMainViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.HomeShareViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import com.tencent.mmkv.MMKV
import java.io.Serializable
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import unnamed.FeedActionListener
import unnamed.FeedMediaListener
import unnamed.ChunkedLogger
import org.greenrobot.eventbus.Subscribe

class FeedMainListFragment() : BaseMediaFeedListFragment(), FeedMediaListener {

    private val feedViewModel: FeedMainViewModel by activityViewModels()
    private val homeShareViewModel: HomeShareViewModel by activityViewModels()
    private val shareDialogViewModel: ShareDialogViewModel by activityViewModels()
    private val crewViewModel: CrewViewModel by activityViewModels()
    private val userInfoViewModel: UserInfoViewModel by activityViewModels()
    /**
     * Page language. It stays empty until initialized reads it from ENTER_DATA, and it then feeds
     * route extras, the RTM key, the feed tag and the adapter holder.
     */
    private var lang: String = ""

    private lateinit var mFeedAdapterHolder: FeedMainAdapterHolder
    private var networkErrorPop: NetworkErrorPop? = null

    /**
     * Holds the clearFlag of the latest loadData call, so the error popup's retry repeats the same
     * kind of load.
     */
    private var refreshFlag: Boolean = true

    /**
     * Holds the key joined in onResume, so that onPause leaves exactly that channel.
     */
    private var rtmKey: String = ""

    /**
     * 等待切换语言
     */
    private var pendingLang: String = ""

    private val logTag: String = "FeedMainListFragment"

    override fun setFeedStatus(status: Int) {
        super.setFeedStatus(status)
        if (!mResumedFlag) {
            return
        }
    }

    override fun openPatronRanking() {
        val intent = Intent(requireContext(), RankingPatronActivity::class.java).apply {
            // The cast only selects the Serializable overload of putExtra, so lang travels as
            // ENTER_DATA.
            putExtra("ENTER_DATA", lang as Serializable)
        }
        startActivity(intent)
    }

    override fun showMediaPage(data: FeedMediaPageData?) {
        // When not resumed, a non-null page is reposted to groupRefresh's queue and showMediaPage
        // runs again, repeating until mResumedFlag is true; a null page is dropped.
        if (!mResumedFlag) {
            if (data != null) {
                tryCatchFinally(
                    block = {
                        mBinding.groupRefresh.post({
                            showMediaPage(data)
                        })
                    }
                )
            }
            return
        }
        // Every result hides the refresh group first; it reappears below only for an error with an
        // empty feed.
        if (mBinding.groupRefresh.visibility == View.VISIBLE) {
            mBinding.groupRefresh.visibility = View.GONE
        }
        if (data == null) {
            return
        }

        // On success, any visible error popup is dismissed and the page is appended to the list.
        if (!data.requestErrorFlag) {
            if (networkErrorPop?.isShowing == true) {
                networkErrorPop?.dismiss()
            }
            mFeedAdapterHolder.appendPage(data)
        } else {
            // An error with zero feed items replaces any popup with the full groupRefresh view.
            if (data.feedData.size == 0) {
                if (networkErrorPop?.isShowing == true) {
                    networkErrorPop?.dismiss()
                }
                mBinding.groupRefresh.visibility = View.VISIBLE
                return
            }

            // The popup is created once and reused; its retry calls loadData with the stored
            // refreshFlag, so a failed refresh retries as a refresh.
            var errorPop: NetworkErrorPop = networkErrorPop ?: kotlin.run {
                NetworkErrorPop(requireContext(), {
                    loadData(refreshFlag)
                })
            }

            // If the popup is already visible, showError is not called again.
            if (errorPop.isShowing) {
                return
            }

            networkErrorPop = errorPop
            networkErrorPop?.showError(mBinding.ivRefreshIcon, false)
        }
    }

    override fun interceptBack(direction: Int): Boolean {
        // While feedViewModel reports loading, this returns false without consulting the base
        // class.
        if (feedViewModel.loadingLiveData.value == true) {
            return false
        }
        return super.interceptBack(direction)
    }

    override fun loadData(clearFlag: Boolean) {
        refreshFlag = clearFlag
        // This goes through mediaFeedViewModel, not feedViewModel; the cast throws if the host
        // activity is not a BaseRootActivity.
        mediaFeedViewModel.updateOrLoadLangFeed(requireActivity() as BaseRootActivity, clearFlag, lang)
    }

    override fun onBannerClick(banner: BannerFeedData) {
        getParentCallback()?.onBannerAction(lang, banner)
    }

    /**
     * Null values are ignored, and nothing happens unless the fragment is resumed.
     */
    private fun onLoadingChanged(isLoading: Boolean?) {
        if (isLoading == null) return
        if (!mResumedFlag) return
        if (isLoading) {
            onPauseMedia()
        } else {
            onResumeMedia()
        }
    }

    override fun onItemClick(view: View) {
        getParentCallback()?.onMoreClick(lang, view)
    }

    /**
     * A parent fragment takes precedence over the activity. The result is null if neither
     * implements FeedActionListener, and callers then drop the event through ?. ; requireActivity
     * throws if the fragment is detached.
     */
    fun getParentCallback(): FeedActionListener? {
        var parentCallback: FeedActionListener? = null
        val parent = parentFragment
        if (parent is FeedActionListener) {
            parentCallback = parent
        } else {
            val activity = requireActivity()
            if (activity is FeedActionListener) {
                parentCallback = activity
            }
        }
        return parentCallback
    }

    override fun openRankingDetail() {
        val intent = Intent(requireContext(), RankingDetailActivity::class.java).apply {
            putExtra("ENTER_DATA", lang as Serializable)
        }
        startActivity(intent)
    }

    /**
     * Example: if the first laid-out child's top is -120, the list smooth-scrolls to position 0
     * and stops. Only a top of exactly 0 resets the loading status and reloads with clearFlag
     * true. An empty list does nothing.
     */
    fun scrollToTopOrRefresh() {
        val rvList = mBinding.rvList
        val childCount = rvList.childCount
        if (childCount <= 0) {
            return
        }
        val childAt = rvList.getChildAt(0)
        if (childAt.top != 0) {
            rvList.smoothScrollToPosition(0)
            return
        }
        resetListLoadingStatus(true)
        loadData(true)
    }

    override fun showMessage(topicHash: String) {
        startRouterActivity(RouteIntents.topicDetailIntent(topicHash, lang))
    }

    override fun getPageLang(): String {
        return this.lang
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMsg(msg: FeedUpdate) {
        ChunkedLogger.error(logTag, "推送消息 by MainList $msg")
        // Pushes reach feedViewModel whether or not the fragment is resumed.
        feedViewModel.onFeedUpdate(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMsg1(eventBusMsg: EventBusLang) {
        // The language is only recorded here; onResume performs the forced reload.
        pendingLang = eventBusMsg.lang
    }

    override fun openLearnDialogList() {
        val bundle = Bundle()
        // The key is ENTER_TEXT with a String, unlike the ranking screens, which take a
        // Serializable ENTER_DATA.
        bundle.putString("ENTER_TEXT", lang)

        val startIntent = Intent(
            requireContext(),
            LearnDialogListActivity::class.java
        )
        startIntent.putExtras(bundle)
        startActivity(startIntent)
    }

    override fun initialized() {
        // Registration happens before the argument checks, so an early return still leaves the
        // subscription active until onDestroyView unregisters it.
        EventBus.getDefault().register(this)
        var data = arguments
        if (data != null) {
            // only an exact FeedTopTabLanguageData is accepted, not a subclass
            var enterData = if (data.containsKey("ENTER_DATA")) {
                data.getSerializable("ENTER_DATA")
                    ?.takeIf { it.javaClass == FeedTopTabLanguageData::class.java } as FeedTopTabLanguageData?
            } else {
                null
            }
            // With missing or invalid language data, the method returns before the observers, the
            // feed load and super.initialized run.
            if (enterData == null) {
                return
            }
            lang = enterData.lang
            // Stores the page language under mPageLang in the default MMKV store; each list
            // instance that initializes overwrites it.
            MMKV.defaultMMKV().encode("mPageLang", lang)
            // These observers are bound to viewLifecycleOwner, so initialized must run after the
            // view exists.
            feedViewModel.loadingLiveData.observe(viewLifecycleOwner) {
                onLoadingChanged(it)
            }
            // A non-null value from either share source pauses all media items.
            homeShareViewModel.shareDialog.observe(viewLifecycleOwner, {
                if (it != null) {
                    pauseAllMediaItem()
                }
            })
            shareDialogViewModel.shareData.observe(viewLifecycleOwner, {
                if (it != null) {
                    pauseAllMediaItem()
                }
            })
            mediaFeedViewModel.loadLangFeed(requireActivity() as BaseRootActivity, lang)
            // This runs last, after lang is set and the first load has been requested.
            super.initialized()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun langUpdate(langList: ArrayList<String>) {
        ChunkedLogger.error(logTag, "eventBusMsg  langList $langList")
        feedViewModel.setTopTabs(langList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistration is tied to the view's lifecycle, matching the registration in
        // initialized.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        RtmUtils.leaveChannel(rtmKey)
    }

    override fun onResume() {
        super.onResume()
        // Example: lang "en" joins the channel "list_en".
        rtmKey = "list_$lang"
        RtmUtils.joinChannel(requireContext(), rtmKey)
        // 处理切换语言
        if (!TextUtils.isEmpty(pendingLang)) {
            ChunkedLogger.error(logTag, "强制刷新 $pendingLang")
            // Reloads with clearFlag true for pendingLang, while lang and the channel key stay
            // unchanged.
            mediaFeedViewModel.updateOrLoadLangFeed(requireActivity() as BaseRootActivity, true, pendingLang)
            pendingLang = ""
        }
    }

    override fun setupViews(view: View) {
        // The holder receives lang's value at this moment as a String, so later changes to the
        // field do not reach it.
        mFeedAdapterHolder = FeedMainAdapterHolder(
            this,
            crewViewModel,
            userInfoViewModel,
            feedViewModel,
            lang,
        )
        mFeedAdapterHolder.attachRecyclerView(mBinding.rvList)
        super.setupViews(view)
    }

    override fun showDialogInfo(data: FeedDialogInfoData?) {
        if (data == null) {
            return
        }
        // A missing user becomes a placeholder SimpleUserNetResponse, and selfFlag is true when
        // the user's hash matches the stored userHash.
        val commonSkipData = ShareDialogCommonSkipData(data.hash).apply {
            mediaType = data.mediaType
            user = data.user ?: SimpleUserNetResponse("")
            showSetIntroVideo = true
            selfFlag = user?.hash == AppGlobals.userPre.userHash
            // In a test build, a fixed dialog hash is used and selfFlag is forced to true.
            if (AppConfig.INSTANCE.isTest()) {
                dialogHash = "m7y9xg7N"
                selfFlag = true
            }
            isDialog = true
        }
        // Publishing also fires the shareData observer set in initialized, which pauses all media
        // items.
        shareDialogViewModel.publishShareData(commonSkipData)
    }

    override fun onPauseMedia() {
        // Any visible error popup is dismissed before the base class pauses media.
        tryCatchFinally(
            block = {
                networkErrorPop?.let { pop ->
                    if (pop.isShowing) {
                        pop.dismiss()
                    }
                }
            }
        )
        super.onPauseMedia()
    }

    override fun onClickUserFollow(userHash: String, followStatus: Int) {
        // The follow request runs only inside the requireLogin block, and it is tagged with this
        // language's feed tag.
        LoginUtils.requireLogin {
            mediaFeedViewModel.followUser(userHash, followStatus, currentDialogHash)
        }
    }

    override fun onNoticeAction(noticeData: NoticeActionData) {
        getParentCallback()?.onNoticeAction(lang, noticeData)
    }

    override val currentDialogHash: String
        get() = mediaFeedViewModel.langFeedTag(lang)

    override fun getLang(): String {
        return this.lang
    }

    override fun onUserTeamInfo(data: NativeUserTeamInfoData) {

    }

    override fun hasNonNativeLang(): Boolean {
        // True when the page language differs from the user's stored native language.
        return lang != AppGlobals.userPre.nativeLang
    }

    override fun onResumeMedia() {
        super.onResumeMedia()
    }

}
