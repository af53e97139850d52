package co.torvalix.lib.common.v2.viewmodel.dialog

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.dialog.LocalMainTabBarDotStatus
import co.torvalix.lib.common.v2.bean.user.CallOnGoing
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.AppMainRepository

/**
 * The main page (AppMainActivity / AppMainScene): the selected tab (0 feed, 1 vocab, 2 contribute,
 * 3 message, 4 mine), the tabs' tip counts, the push-permission dialog, the bar of the user's
 * running call or waiting list, and the pending app-score prompt.
 */
class AppMainViewModel(private val repository: AppMainRepository) : BaseNetViewModel() {

    private val mutableSelectedTab = MutableLiveData(0)
    val selectedTabLive: LiveData<Int> = mutableSelectedTab

    private val mutableTabDotStatus = MutableLiveData(LocalMainTabBarDotStatus())
    val tabDotStatusLive: LiveData<LocalMainTabBarDotStatus> = mutableTabDotStatus

    private val mutableBannerVisible = MutableLiveData(false)
    val bannerVisibleLive: LiveData<Boolean> = mutableBannerVisible

    private val mutableOnGoing: MutableState<CallOnGoing?> = mutableStateOf(null)
    val onGoingState: State<CallOnGoing?> = mutableOnGoing

    /** The app-score prompt the server asked for (AppGlobals.rateAppTipPending); the page shows it. */
    val onGoingVisibleLive: LiveData<Boolean> = AppGlobals.rateAppTipPending

    private var countDownTimer: CountDownTimer? = null

    fun selectTab(index: Int) {
        mutableSelectedTab.value = index
    }

    fun setMessageUnreadCount(count: Int) {
        val status = mutableTabDotStatus.value ?: LocalMainTabBarDotStatus()
        mutableTabDotStatus.value = status.copy(messageUnreadCount = count)
    }

    fun setContributeTipCount(count: Int) {
        val status = mutableTabDotStatus.value ?: LocalMainTabBarDotStatus()
        mutableTabDotStatus.value = status.copy(contributeTipCount = count)
    }

    fun setBannerVisible(visible: Boolean) {
        mutableBannerVisible.value = visible
    }

    fun dismissBanner() {
        mutableBannerVisible.value = false
    }

    /**
     * Asks for the user's running call / waiting list (on every resume and on HOME_REFRESH_ONGOING);
     * a running call with an end time counts down to it while the page is showing, then asks again.
     */
    fun callOnGoing(activity: Activity) {
        launchNetRequest({ repository.fetchCallOnGoing() }, { response ->
            val data = response.data
            mutableOnGoing.value = data
            cancelCountDown()
            val end = data?.end ?: return@launchNetRequest
            if (data.state != 2) return@launchNetRequest
            val left = end * 1000 - System.currentTimeMillis()
            if (left <= 0) return@launchNetRequest
            countDownTimer = object : CountDownTimer(left, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    countDownTimer = null
                    callOnGoing(activity)
                }
            }.start()
        })
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /** The app-score prompt has been handled. */
    fun dismissOnGoing() {
        AppGlobals.rateAppTipPending.value = false
    }

    /** The bar opens the captain's team page of the running call or of the waiting list. */
    fun onClickCallOnGoing(context: Context) {
        val data = mutableOnGoing.value ?: return
        PageUtils.openChatTeamDefault(context, data.captainHash, data.lang)
    }

    fun deInit() {
        cancelCountDown()
    }
}
