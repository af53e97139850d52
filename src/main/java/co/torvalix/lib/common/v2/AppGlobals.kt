package co.torvalix.lib.common.v2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDexApplication
import co.torvalix.lib.common.v2.assist.message.ChatEngineManage
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.config.LocalAppInfo
import co.torvalix.lib.common.v2.config.LocalUserInfo
import co.torvalix.lib.common.v2.repository.common.IChatHolder
import co.torvalix.lib.common.v2.repository.common.IDraftReadAfterHolder
import co.torvalix.lib.common.v2.repository.common.IRechargeViewHolder
import co.torvalix.lib.common.v2.repository.common.IUserPrepareViewHolder
import com.tencent.mmkv.MMKV
import unnamed.HashStore
import unnamed.ChunkedLogger
import unnamed.RouteNavigator

abstract class AppGlobals : MultiDexApplication() {

    private val valueLive = MutableLiveData<String>()
    private val liveData: LiveData<String> = valueLive

    private var prepareCache: IUserPrepareViewHolder? = null
    private var draftCache: IDraftReadAfterHolder? = null
    private var rechargeCache: IRechargeViewHolder? = null

    /** A notice that arrived before sign-in (TorvalixExternalActionActivity); AppMainActivity handles it once. */
    var appMainPageIntentData: Intent? = null

    /**
     * AppMainActivity calls this with true when the main page starts and false when it ends: the
     * notices already shown in the notification bar are cleared (the message tab's dot counts them
     * from then on), and [mainState] records whether the main page is up.
     */
    fun clearNoticeUnReadCount(mainShown: Boolean) {
        mainState = mainShown
        if (mainShown) NotificationManagerCompat.from(this).cancelAll()
    }

    /** Signed in once the user has a hash (welcome's start-up sets it). */
    fun isLoggedIn(): Boolean = !TextUtils.isEmpty(userPre.userHash)

    /**
     * Falls back to the stored key when the user info has none, then syncs the live value. Returns
     * an empty string if neither source has a hash.
     */
    fun currentHash(): String {
        var tempHash = userPre.userHash
        if (TextUtils.isEmpty(tempHash)) {
            tempHash = HashStore.INSTANCE.readHashKey(this)
            ChunkedLogger.error(TAG, "localHash $tempHash")
        }
        val value = liveData.value ?: ""
        if (tempHash != value) {
            updateHash(tempHash)
        }
        return tempHash
    }

    /**
     * Seeds the live value so it starts as an empty string rather than null.
     */
    init {
        valueLive.value = ""
    }

    /* 充值面板 */
    fun rechargeHolder(): IRechargeViewHolder? {
        // The routed lookup is cached only when it resolves to the interface. A null or mismatched
        // result is retried on the next call.
        if (rechargeCache == null) {
            rechargeCache = RouteNavigator.getInstance()
                .build("/v2_final/recharge/s").navigation() as? IRechargeViewHolder
        }
        return rechargeCache
    }

    fun draftReadAfterHolder(): IDraftReadAfterHolder? {
        if (draftCache == null) {
            draftCache = RouteNavigator.getInstance()
                .build("/v2_dialog/local/draft/read_after/s")
                .navigation() as? IDraftReadAfterHolder
        }
        return draftCache
    }

    fun prepareHolder(): IUserPrepareViewHolder? {
        if (prepareCache == null) {
            prepareCache = RouteNavigator.getInstance()
                .build("/v2_user/user/prepare/s").navigation() as? IUserPrepareViewHolder
        }
        return prepareCache
    }

    // 应用全局初始化
    open fun initialize() {
        MMKV.initialize(this)
        gContext = this
        userPre = LocalUserInfo(this)
        appPre = LocalAppInfo(this)
        RouteNavigator.init(this)
        ChunkedLogger.error(TAG, "TorvalixApplication initialized")
        PrivacyInitializer.INSTANCE.initSdk(this)
    }


    fun getProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        am.runningAppProcesses.forEach {
            if (it.pid == pid) return it.processName
        }
        return null
    }

    override fun onCreate() {
        // Only the main process initializes. In other processes userPre, appPre and gContext stay
        // unset, so reading them throws.
        if (getProcessName(this) == packageName) initialize()
    }


    override fun unbindService(conn: ServiceConnection) {
        try {
            super.unbindService(conn)
        } catch (e: IllegalArgumentException) {
            // Ignore connections that are not bound.
        }
    }

    /**
     * 更新全局
     */
    fun updateHash(newHash: String) {
        // An empty hash is ignored, so this method never clears a stored hash.
        if (TextUtils.isEmpty(newHash)) return
        val currHash: String = liveData.value ?: ""
        if (userPre.userHash != newHash) {
            userPre.userHash = newHash
        }
        if (currHash != newHash) {
            // postValue is asynchronous, so liveData.value can still hold the old hash right after
            // this call.
            valueLive.postValue(newHash)
        }
        // Persisted on every non-empty call, even when the hash is unchanged.
        HashStore.INSTANCE.storeHashKey(gContext, newHash)
    }

    companion object Session {
        private const val TAG = "TorvalixApplication"

        val runtimeCache: RuntimeCache = RuntimeCache()

        @SuppressLint("StaticFieldLeak")
        lateinit var gContext: AppGlobals
        lateinit var userPre: LocalUserInfo
        lateinit var appPre: LocalAppInfo
        private var chatEngine: ChatEngineManage? = null
        var flag: Boolean = true

        /** Which dialogs have a local read-after draft, by dialog hash (DraftReadAfterRepository). */
        val tracker: SharedPreferences
            get() = gContext.getSharedPreferences("read_after_drafts", Context.MODE_PRIVATE)

        /** The last resumed activity (TorvalixApplicationLifecycleHandler.ActivityLifecycleTracker). */
        @SuppressLint("StaticFieldLeak")
        var currentActivity: Activity? = null

        /** The device language at start (TorvalixApplicationLifecycleHandler.initLanguage). */
        var systemLanguage: String = ""

        /** Whether the main page is up: set by clearNoticeUnReadCount and by notice type 63 (NoticeActionManage). */
        var mainState: Boolean = false

        /** Cleared by an upload-dialog notice (CustomMessageHandler); nothing in the app reads it yet. */
        var uploadDialogEnabled: Boolean = true

        /**
         * Set when the server asks for the app-score prompt (CustomMessageHandler.handleRateAppScore);
         * the main page shows the prompt and clears it (AppMainViewModel.onGoingVisibleLive).
         */
        val rateAppTipPending = MutableLiveData(false)

        /** The user who referred this account, kept from the login answer until the referral page reads it. */
        var referrer: SimpleUserNetResponse? = null
            private set

        fun updateReferrer(referrer: SimpleUserNetResponse?) {
            this.referrer = referrer
        }

        val chatHolder: IChatHolder?
            get() {
                // Created on first access and reused afterwards.
                if (chatEngine == null) {
                    chatEngine = ChatEngineManage()
                }
                return chatEngine
            }
    }
}
