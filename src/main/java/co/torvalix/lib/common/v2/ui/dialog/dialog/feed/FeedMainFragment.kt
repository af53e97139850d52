/*
 * Shows a horizontally paged feed with one list page per study language, plus a Compose share
 * sheet, and links both to activity-scoped view models. Tab names from FeedMainViewModel.topTabs
 * become adapter pages, and selectedTab moves the pager. Page selections are reported back through
 * selectTopTab. Feed callbacks, such as the language popup, rewards, banners, notices and comment
 * input, are routed to view models or new screens. On resume it registers the volume listener,
 * compares the stored user hash to reset or refresh tabs, and refreshes challenge data unless the
 * scene is hidden.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.util.ShareOperateUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.NoticeActionManage
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.common.Patron
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.bean.dialog.BannerFeedData
import co.torvalix.lib.common.v2.bean.dialog.FeedBannerPoint
import co.torvalix.lib.common.v2.bean.dialog.FeedTopTabLanguageData
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentInputData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.databinding.M12FragmentFeedMainBinding
import co.torvalix.lib.common.v2.tryCatch
import co.torvalix.lib.common.v2.ui.assist.LanguageLevelPop
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogNetPointManage
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.share.ShareDialogScene
import co.torvalix.lib.common.v2.util.AppUtil
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.FeedMainViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.MediaFeedViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChooseIntroVideoViewModel
import co.torvalix.lib.common.web.web.WebActivity
import unnamed.AppUrls
import unnamed.ShareActionListener
import unnamed.FeedActionListener
import unnamed.TopBarHost
import unnamed.FragmentAdapterHolder
import unnamed.FragmentAdapter
import unnamed.PrivacyViewModel
import unnamed.ShareHelper
import unnamed.ToastUtils
import unnamed.VolumeManager
import java.io.Serializable

/**
 * Acts as the FeedActionListener and TopBarHost for its pages, so clicks on feed items and the top
 * bar end up in this fragment's overrides.
 */
class FeedMainFragment : BaseBindingFragment<M12FragmentFeedMainBinding>(), TopBarHost, FeedActionListener {

    /**
     * Assigned in setupViews; the topTabs observer reads it, so reading it before setupViews runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mFragmentAdapter: FragmentAdapter
    /**
     * These view models are scoped to the activity and shared with the other fragments there; only
     * chooseIntroVideoViewModel is scoped to this fragment.
     */
    private val feedMainViewModel: FeedMainViewModel by activityViewModels()
    private val shareDialogViewModel: ShareDialogViewModel by activityViewModels()
    private val feedViewModel: FeedViewModel by activityViewModels()
    private val sceneViewModel: PrivacyViewModel by activityViewModels()
    private val mediaFeedViewModel: MediaFeedViewModel by activityViewModels()
    private val languageViewModel: LanguageViewModel by activityViewModels()
    private val commentInputViewModel: CommentInputViewModel by activityViewModels()
    private val blockViewModel: BlockViewModel by activityViewModels()
    private val chooseIntroVideoViewModel: ChooseIntroVideoViewModel by viewModels()
    /**
     * Built on the first more-click and then reused; the detailMap observer rebinds its detail
     * while it is showing.
     */
    private var languageLevelPop: LanguageLevelPop? = null
    /**
     * Hash of the user last seen, set in initialized and in checkUserChange; it starts empty.
     */
    private var lastUserKey = ""
    /**
     * Kept as one instance so that the listener added in onResume is the same object removed in
     * onDestroy.
     */
    private val mVolumeChangeObserver = VolumeChangeObserver()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M12FragmentFeedMainBinding {
        return M12FragmentFeedMainBinding.inflate(inflater, container, false)
    }

    private fun submitInputComment(data: LocalCommentInputData?) {
        if (data == null) {
            return
        }
        // Input is shared across the activity, so this fragment submits only while mResumedFlag is
        // set and mSceneHiddenFlag is clear; the comment is sent inside the login gate with the
        // feed tag that is current at that moment.
        if (!mResumedFlag || mSceneHiddenFlag) return
        LoginUtils.requireLogin {
            mediaFeedViewModel.submitComment(data, mediaFeedViewModel.currentFeedTag)
        }
    }

    override fun onMoreClick(lang: String, view: View) {
        // Returns silently when the runtime cache has no study data for the language.
        val langData = AppGlobals.runtimeCache.getStudyLangData(lang) ?: return
        val userKey = AppGlobals.gContext.currentHash()
        // The detail is bound right away; any later detailMap update is applied by the observer
        // set up in initialized.
        val langDetailData = languageViewModel.fetchLanguageDetail(userKey, lang)
        // Its callback opens the level intro URL in WebActivity, passing WebSkipData under the
        // ENTER_DATA extra.
        if (languageLevelPop == null) languageLevelPop =
            LanguageLevelPop(requireContext()) {
                val skipData = WebSkipData(AppUrls.getLevelIntroUrl())
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtra("ENTER_DATA", skipData)
                startActivity(intent)
            }
        languageLevelPop?.bindLangData(langData)
        languageLevelPop?.bindLevelDetail(langDetailData)
        languageLevelPop?.showAsDropDown(view)
    }

    override fun onClickPresentDialog(response: UserInfoNetResponse?, dialogHash: String, patron: Patron?) {
        if (response == null) return
        // The kind value 2 is both stored here and checked in the reward callback; the present
        // request is sent only if data.kind is still 2 when the callback runs.
        val data: LocalPresentActionData = LocalPresentActionData(2, response)
        data.dialogHash = dialogHash
        // The cast throws ClassCastException if the host activity is not a BaseRootActivity.
        BottomDialogUtils.showReward(requireActivity() as BaseRootActivity, data, {
            if (data.kind == 2) {
                mediaFeedViewModel.presentDialog(data.dialogHash, mediaFeedViewModel.currentFeedTag)
            }
        })
    }

    override fun onMenuClick() {
        startRouterActivity(RouteIntents.userSettingStudyIntent())
    }

    override fun initialized() {
        feedMainViewModel.apply {
            // Tabs are reset before the observers attach, so the adapter receives the fresh
            // topTabs value.
            resetTopTabData()
            refreshChallengeData()
            // selectedTab is a Flow, turned into LiveData so it stops with the view lifecycle.
            selectedTab.asLiveData().observe(viewLifecycleOwner) {
                setCurrentLanguageTab(it)
            }
            // Each language string is wrapped in FeedTopTabLanguageData, which
            // FragmentAdapterHolder later hands to FeedMainListFragment.
            topTabs.observe(viewLifecycleOwner) { languages ->
                mFragmentAdapter.setTabs(languages.mapTo(ArrayList()) { FeedTopTabLanguageData(it) })
            }
        }
        languageViewModel.detailMap.observe(viewLifecycleOwner) {
            val lang = languageLevelPop?.lang ?: ""
            // Only the entry keyed by the popup's own language is bound, and only while the popup
            // is on screen.
            if (languageLevelPop?.isShowing == true) languageLevelPop?.bindLevelDetail(it[lang])
        }
        commentInputViewModel.input.observe(viewLifecycleOwner) {
            this.submitInputComment(it)
        }
        // Saved so a later checkUserChange compares against the user present at setup.
        lastUserKey = AppGlobals.gContext.currentHash()
    }

    override fun onClickPrepare() {
        // The input is hidden first; if prepareHolder gives null, nothing else happens.
        commentInputViewModel.hideInput()
        val player = AppGlobals.gContext.prepareHolder() ?: return
        val checkStatus = player.checkPrepareStatus(true)
        // checkPrepareStatus(true) returning false shows the permission tip.
        if (!checkStatus) AppEventUtils.showNoticePermissionTip(requireActivity(), false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Wrapped in tryCatch so that a failure while releasing the player does not stop the
        // listener removal below.
        tryCatch({
            val player = AppGlobals.gContext.prepareHolder()
            player?.onPrepareDone()
        })
        VolumeManager.removeListener(mVolumeChangeObserver)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The hidden flag is passed on to setLoading unchanged; challenge data is refreshed only
        // when the fragment becomes visible.
        feedMainViewModel.setLoading(hidden)
        if (hidden) return
        feedMainViewModel.refreshChallengeData()
    }

    override fun onResume() {
        super.onResume()
        VolumeManager.addListener(mVolumeChangeObserver)
        // Runs even while the scene is hidden, so a user switch is noticed before any challenge
        // refresh.
        checkUserChange()
        if (mSceneHiddenFlag) return
        feedMainViewModel.refreshChallengeData()
    }

    override fun onNoticeAction(lang: String, noticeData: NoticeActionData) {
        NoticeActionManage.handleAction(requireActivity(), noticeData)
    }

    override fun setupViews(view: View) {
        mFragmentAdapter = FragmentAdapterHolder(this) { _, langData ->
            val args = Bundle()
            // The cast throws if langData is not Serializable; each page reads its language from
            // ENTER_DATA.
            args.putSerializable("ENTER_DATA", langData as Serializable)
            val fragment = FeedMainListFragment()
            fragment.arguments = args
            return@FragmentAdapterHolder fragment
        }.createAdapter()

        mBinding.vpFeedMain.apply {
            adapter = mFragmentAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Reports the index so the view model can update selectedTab, which then moves
                    // the pager through setCurrentLanguageTab.
                    feedMainViewModel.selectTopTab(position)
                }
            })
            // Swiping is off, so pages change only through selectedTab.
            isUserInputEnabled = false
        }
        // The share sheet sends its actions to shareListener below and reads state from the same
        // shared view models.
        mBinding.composeShareView.setContent {
            ShareDialogScene(
                shareListener,
                shareDialogViewModel,
                feedViewModel,
                sceneViewModel,
                blockViewModel,
            )
        }
    }

    override fun onBannerAction(lang: String, banner: BannerFeedData) {
        // localFrom is set to 0 on the banner's own action object before it is both tracked and
        // handled.
        banner.action.localFrom = 0
        // The trailing "feed" tags where the banner point came from.
        val data = FeedBannerPoint(banner.hash, lang, banner.action, "feed")
        DialogNetPointManage.trackBannerNetPoint(data)
        NoticeActionManage.handleAction(requireActivity(), banner.action)
    }

    /** Reloads the top tabs when another user has signed in since the last check. */
    private fun checkUserChange() {
        val currentKey = AppGlobals.gContext.currentHash()
        // An empty hash or the same user only refreshes tabs; for example, with lastUserKey "a"
        // and current "b", tabs are reset, cached pages cleared and "b" stored.
        if (TextUtils.isEmpty(currentKey) || lastUserKey == currentKey) {
            feedMainViewModel.refreshTopTabs()
            return
        }
        feedMainViewModel.resetTopTabData()
        mediaFeedViewModel.clearPageMap()
        lastUserKey = currentKey
    }

    private fun setCurrentLanguageTab(lang: String) {
        // indexOf gives -1 when lang is not among the tabs or when topTabs has no value yet.
        mBinding.vpFeedMain.currentItem = feedMainViewModel.topTabs.value.orEmpty().indexOf(lang)
    }

    /**
     * Share actions: share opens the system share sheet, copy link copies the link, share to chat
     * sends it to chat, and report opens a report. Each of these returns early without share
     * data and clears it after acting.
     */
    private val shareListener = object : ShareActionListener {

        override fun onShare() {
            val data = shareDialogViewModel.shareData.value ?: return
            // The link is built from the dialog hash alone, and the same hash is tracked under
            // "share_dialog".
            val shareLink = AppUrls.getDownloadUrl(data.dialogHash)
            AppEventUtils.trackHash("share_dialog", data.dialogHash)
            ShareHelper.shareText(requireActivity(), shareLink)
            // Publishing null clears the shared data, so a repeated tap finds none and returns
            // early.
            shareDialogViewModel.publishShareData(null)
        }

        override fun onCopyLink() {
            val data = shareDialogViewModel.shareData.value ?: return
            val shareLink = AppUrls.getDownloadUrl(data.dialogHash)
            // The toast appears only when the copy succeeds, but the data is cleared either way.
            val copySuccess = AppUtil.copyToClipboard(AppGlobals.gContext, shareLink)
            if (copySuccess) ToastUtils.show(R.string.ui_copy_sucess)
            shareDialogViewModel.publishShareData(null)
        }

        override fun onTogglePin() {
            // Pin, self-intro and delete hand the view models to ShareOperateUtils and do not
            // clear shareData here.
            ShareOperateUtils.pinned(shareDialogViewModel, feedViewModel)
        }

        override fun onSetSelfIntro(dialogHash: String) {
            ShareOperateUtils.onSetAsSelfIntroClick(requireActivity(), dialogHash, feedViewModel, shareDialogViewModel)
        }

        override fun onShareToChat() {
            val data = shareDialogViewModel.shareData.value ?: return
            startRouterActivity(RouteIntents.shareDialogToChatIntent(data))
            shareDialogViewModel.publishShareData(null)
        }

        override fun onDelete() {
            ShareOperateUtils.delete(
                shareDialogViewModel, feedViewModel, requireActivity())
        }

        override fun onReport(isDialog: Boolean) {
            val data = shareDialogViewModel.shareData.value ?: return
            // The flag is written onto the data before it is passed to the report page.
            data.isDialog = isDialog
            // The data is wrapped as DialogOrReadAfter, so the report page gets the isDialog value
            // set just above.
            PageUtils.openReport(
                requireActivity(),
                ReportSealed.DialogOrReadAfter(data))
            shareDialogViewModel.publishShareData(null)
        }
    }

}
