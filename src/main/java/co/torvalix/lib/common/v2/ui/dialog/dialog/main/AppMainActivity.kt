/*
 * Hosts the main screen as five tab fragments stacked in one container and shows only the one
 * whose index AppMainViewModel.selectedTabLive holds. setupViews builds or reuses the fragments in
 * one transaction and sets the Compose overlays. initialized registers the broadcast receiver and
 * the LiveData observers. Tab changes come from broadcasts, EventBus messages or the view model
 * itself, and all of them go through selectTab so that the observer runs switchTab. onDestroy
 * undoes the EventBus and receiver registrations. switchTab reads the lateinit fragment fields, so
 * setupViews must assign them before the first tab value is delivered.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.media.assist.SpeechServerStatus
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.util.RtmUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.NoticeActionManage
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.config.RoutePath
import co.torvalix.lib.common.v2.databinding.M12ActivityAppMainBinding
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.base.BaseRootFragment
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ContributeMainFragment
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.VocabMainFragment
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.FeedMainFragment
import co.torvalix.lib.common.v2.ui.material.TorvalixNetResponseScene
import co.torvalix.lib.common.v2.ui.message.notice.NoticeMainFragment
import co.torvalix.lib.common.v2.ui.notice.NoticePushManage
import co.torvalix.lib.common.v2.ui.referral.BindReferralInputScene
import co.torvalix.lib.common.v2.viewmodel.common.ReferralViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.AppMainViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import co.torvalix.lib.common.web.web.WebActivity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUrls
import unnamed.EventBusPoster
import unnamed.PlaceholderFragment
import unnamed.ToastUtils
import unnamed.UiUtils

@AndroidEntryPoint
class AppMainActivity : Hilt_AppMainActivity<M12ActivityAppMainBinding>() {

    private val tag = "AppMainActivity"
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private var lastBackPressTime: Long = 0
    private val appMainViewModel: AppMainViewModel by viewModels()
    private val commentInputViewModel: CommentInputViewModel by viewModels()
    private val referralViewModel: ReferralViewModel by viewModels()
    /**
     * Assigned only in setupViews. Reading any of these five fields earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFeedFragment: BaseRootFragment
    private lateinit var mVocabFragment: BaseRootFragment
    private lateinit var mMessageFragment: BaseRootFragment
    private lateinit var mMineFragment: BaseRootFragment
    private lateinit var mContributeFragment: BaseRootFragment

    override fun getViewBinding(): M12ActivityAppMainBinding {
        return M12ActivityAppMainBinding.inflate(layoutInflater)
    }

    override fun initialized() {
        registerActionReceiver()
        AppGlobals.gContext.clearNoticeUnReadCount(true)
        SpeechServerStatus.checkServers()
        appMainViewModel.selectedTabLive.observe(this) {
            switchTab(it)
        }
        appMainViewModel.onGoingVisibleLive.observe(this) {
            onReadyChanged(it)
        }
        // Pending launch data is kept on the global context. It is handled once and then set to
        // null, so a later run of initialized, for example after recreate(), does not repeat the
        // action.
        val appMainPageIntentData = AppGlobals.gContext.appMainPageIntentData
        appMainPageIntentData ?: return
        handleNoticeAction(appMainPageIntentData)
        AppGlobals.gContext.appMainPageIntentData = null
    }

    override fun onDestroy() {
        super.onDestroy()
        AppGlobals.gContext.clearNoticeUnReadCount(false)
        // Mirrors the registrations made in setupViews and registerActionReceiver.
        EventBus.getDefault().unregister(this)
        unregisterReceiver(mActionBroadcast)
        RtmUtils.logout()
        appMainViewModel.deInit()
    }

    override fun setupViews() {
        EventBus.getDefault().register(this)
        val chatHolder = AppGlobals.chatHolder
        chatHolder?.refreshChats()
        referralViewModel.loadCachedReferrer()
        // All five tabs share a single transaction. Each tab is tagged "FRAGMENT_TAG_<index>",
        // with 0 feed, 1 vocab, 2 contribute, 3 message and 4 mine.
        val beginTransaction = supportFragmentManager.beginTransaction()
        mFeedFragment = getOrCreateFragment(0, beginTransaction)
        mVocabFragment = getOrCreateFragment(1, beginTransaction)
        mMessageFragment = getOrCreateFragment(3, beginTransaction)
        mMineFragment = getOrCreateFragment(4, beginTransaction)
        mContributeFragment = getOrCreateFragment(2, beginTransaction)
        beginTransaction.commitAllowingStateLoss()
        // The four scenes are stacked in one Compose host. The last one reflects the referral view
        // model's error LiveData.
        mBinding.composeAppMain.setContent {
            AppMainScene(onClickRequestPushPermission = ::requestPushPermission, model = appMainViewModel)
            ReferralSuccessScene(dataModel = referralViewModel, onClickAssetDetail = ::skipDiamondView)
            BindReferralInputScene(referralViewModel)
            val errorState = referralViewModel.error.observeAsState()
            TorvalixNetResponseScene(errorState)
        }
        // The comment input view is shown whenever the latest action has hideFlag false.
        commentInputViewModel.action.observe(this) {
            mBinding.viewCommentInput.isVisible = !it.hideFlag
        }
    }

    override fun onPause() {
        super.onPause()
        appMainViewModel.cancelCountDown()
    }

    override fun onResume() {
        super.onResume()
        appMainViewModel.callOnGoing(this)
        // The vocab fragment is refreshed only while it is the selected tab.
        if (appMainViewModel.selectedTabLive.value == 1) {
            (mVocabFragment as VocabMainFragment).refreshAll()
        }
        tryCatchFinally {
            // The banner is shown exactly when notifications are disabled for the app, and this is
            // rechecked on each resume.
            updateNotificationStatus()
        }
    }

    private fun requestPushPermission() {
        AppEventUtils.openNoticeSettings(this)
    }

    private fun skipDiamondView() {
        PageUtils.openPointCenter()
    }

    private fun onReadyChanged(it: Boolean?) {
        // A null or false value does nothing. Only true shows the score tip and dismisses the
        // ongoing state.
        if (it != true) return
        AppEventUtils.showAppScoreTip(this)
        appMainViewModel.dismissOnGoing()
    }

    /**
     * Every action registered in registerActionReceiver arrives here. handleBroadcast runs inside
     * tryCatchFinally.
     */
    private var mActionBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            tryCatchFinally {
                handleBroadcast(intent)
            }
        }
    }

    /**
     * dialogUpload is registered but deliberately falls through with no effect. Any action not
     * matched above, namely those added by NoticePushManage.registerActions, goes to
     * dispatchNotice.
     */
    private fun handleBroadcast(intent: Intent) {
        val action = intent.action
        if (action == AppBroadcast.userExit) {
            onSuccessFinish()
        } else if (action == AppBroadcast.appExternalPushAction) {
            handleNoticeAction(intent)
        } else if (action == AppBroadcast.appUILangUpdateAction) {
            recreate()
        } else if (action == AppBroadcast.noticeUnreadCountAction) {
            // The count comes from the "ENTER_DATA" extra. A value of 5 sets 5, while a missing or
            // non-Int extra sets 0.
            updateUnreadCount(intent.extras?.getSerializable("ENTER_DATA") as? Int ?: 0)
        } else if (action == AppBroadcast.contributeTipCountAction) {
            updateContributeTipCount(intent.extras?.getSerializable("ENTER_DATA") as? Int ?: 0)
        } else if (action == AppBroadcast.contributeShowPageAction) {
            // These three actions only select a tab (2, 3 or 4), and the selectedTabLive observer
            // then performs the switch.
            appMainViewModel.selectTab(2)
        } else if (action == AppBroadcast.noticeMessageShowPageAction) {
            appMainViewModel.selectTab(3)
        } else if (action == AppBroadcast.myMessageShowPageAction) {
            appMainViewModel.selectTab(4)
        } else if (action != AppBroadcast.dialogUpload) {
            NoticePushManage.dispatchNotice(intent, mBinding.root, pushListener)
        }
    }

    private fun updateUnreadCount(count: Int) {
        appMainViewModel.setMessageUnreadCount(count)
    }

    private fun updateContributeTipCount(count: Int) {
        appMainViewModel.setContributeTipCount(count)
    }

    private fun handleNoticeAction(intent: Intent) {
        // Nothing happens if the extra is missing or is not NoticeActionData. Otherwise localFrom
        // is set to 4 before the data is handed to NoticeActionManage.
        val data = intent.extras?.getSerializable("ENTER_DATA") as? NoticeActionData
        if (data != null) {
            data.localFrom = 4
            NoticeActionManage.handleAction(this, data)
        }
    }

    /**
     * Passed to dispatchNotice. On acceptance it opens WebActivity on the level intro URL, carried
     * in the "ENTER_DATA" extra.
     */
    private val pushListener = object : NoticePushManage.PushDialogCallback {
        override fun onAccepted() {
            val webSkip = WebSkipData(AppUrls.getLevelIntroUrl())
            val intent = Intent(this@AppMainActivity, WebActivity::class.java)
            intent.putExtra("ENTER_DATA", webSkip)
            startActivity(intent)
        }
    }

    private fun updateNotificationStatus() {
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        appMainViewModel.setBannerVisible(!enabled)
    }

    private fun registerActionReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(AppBroadcast.userExit)
        intentFilter.addAction(AppBroadcast.appExternalPushAction)
        intentFilter.addAction(AppBroadcast.appUILangUpdateAction)
        intentFilter.addAction(AppBroadcast.noticeUnreadCountAction)
        intentFilter.addAction(AppBroadcast.contributeTipCountAction)
        intentFilter.addAction(AppBroadcast.dialogUpload)
        intentFilter.addAction(AppBroadcast.contributeShowPageAction)
        intentFilter.addAction(AppBroadcast.noticeMessageShowPageAction)
        intentFilter.addAction(AppBroadcast.myMessageShowPageAction)
        NoticePushManage.registerActions(intentFilter)
        // The receiver is registered as not exported, so other apps cannot send it these
        // broadcasts.
        ContextCompat.registerReceiver(this, mActionBroadcast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Hides all five fragments and then shows one. An index outside 0 to 4 leaves every tab hidden
     * but still commits. The returned transaction has already been committed.
     */
    private fun switchTab(index: Int): FragmentTransaction {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.hide(mFeedFragment)
        beginTransaction.hide(mContributeFragment)
        beginTransaction.hide(mVocabFragment)
        beginTransaction.hide(mMessageFragment)
        beginTransaction.hide(mMineFragment)
        when (index) {
            0 -> {
                AppEventUtils.track("p_tab_learn")
                beginTransaction.show(mFeedFragment)
                setStatusBarColor(R.color.L10Color01)
            }

            1 -> {
                AppEventUtils.track("p_tab_vocabulary")
                beginTransaction.show(mVocabFragment)
                setStatusBarColor(R.color.L10Color01)
            }

            3 -> {
                AppEventUtils.track("p_tab_message")
                beginTransaction.show(mMessageFragment)
                setStatusBarColor(R.color.L10Color01)
            }

            // The mine tab alone uses a transparent status bar and also posts a mine-tab click
            // event. The contribute tab uses L10Color16, and the other tabs use L10Color01.
            4 -> {
                beginTransaction.show(mMineFragment)
                AppEventUtils.track("p_tab_me")
                setStatusBarColor(android.R.color.transparent)
                EventBusPoster.INSTANCE.postMineTableClick()
            }

            2 -> {
                AppEventUtils.track("p_tab_contribute")
                beginTransaction.show(mContributeFragment)
                setStatusBarColor(R.color.L10Color16)
            }
        }
        beginTransaction.commitAllowingStateLoss()
        return beginTransaction
    }

    /**
     * Runs on the main thread. Channels other than the two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(data: EventBusMessage) {
        when (data.channel) {
            "TAB_VOCABULARY" -> {
                appMainViewModel.selectTab(1)
                // The mask flag is applied only if selectedTabLive already reads 1 right after
                // selectTab(1).
                if (appMainViewModel.selectedTabLive.value == 1) {
                    (mVocabFragment as VocabMainFragment).setSceneFlag(data.showMask)
                }
            }

            "HOME_REFRESH_ONGOING" -> {
                appMainViewModel.callOnGoing(this)
            }
        }
    }

    /**
     * Looking the fragment up by tag first reuses fragments the FragmentManager restored, so a
     * recreated activity does not add a second copy. Only newly created fragments are added to the
     * passed transaction.
     */
    private fun getOrCreateFragment(tab: Int, fragmentTransaction: FragmentTransaction): BaseRootFragment {
        var fragment = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_$tab")
        if (fragment == null) {
            // Tabs 0, 1 and 2 pass a fragment instance to the router, tab 4 passes a route string,
            // and tab 3 passes an empty string. Any router result that is not a BaseRootFragment
            // becomes a PlaceholderFragment.
            val instance = when(tab) {
                0 -> FeedMainFragment()
                1 -> VocabMainFragment()
                4 -> "/v2_final/mine/main/f"
                2 -> ContributeMainFragment()
                else -> ""
            }
            fragment = RoutePath.INSTANCE.navigationFragment(instance)
            if (fragment !is BaseRootFragment) {
                fragment = PlaceholderFragment()
            }
            // The message tab is always created directly rather than through the router
            if (tab == 3) {
                fragment = NoticeMainFragment()
            }
            fragmentTransaction.add(R.id.fl_app_main_root, fragment, "FRAGMENT_TAG_$tab")
        }
        // A fragment found by tag is cast without a check, which relies on every tagged fragment
        // having been added by this method.
        return fragment as BaseRootFragment
    }

    /**
     * dark defaults to false, and every call in this class uses that default.
     */
    fun setStatusBarColor(colorId: Int, dark: Boolean = false) {
        UiUtils.setStatusBarColor2(this, colorId, dark)
    }

    override fun onBackPressed() {
        tryCatchFinally {
            val currentTimeMillis = System.currentTimeMillis()
            // Two presses are needed to leave. A press at 10000 ms with the stored time at 0 gives
            // 10000 > 2000, so it toasts and stores 10000. A press at 11500 gives 1500, so the
            // activity finishes. A press at 12600 would instead give 2600 and toast again. A gap
            // of exactly 2000 ms finishes.
            if (currentTimeMillis - lastBackPressTime > 2000) {
                ToastUtils.show(
                    resources.getString(R.string.error_logout_doubleclick)
                )
                lastBackPressTime = currentTimeMillis
            } else {
                onErrFinish()
            }
        }
    }

    companion object
}
