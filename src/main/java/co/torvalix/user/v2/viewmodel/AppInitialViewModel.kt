/*
 * Drives app startup and publishes its results as LiveData. startInit or checkNetworkAndInit first
 * check the privacy agreement, then initApp asks the IP repository whether the service is usable.
 * On true it runs initAppStatus, whose handler handleAppInit stores the session index, tokens,
 * defaults and the version check into app globals and versionResults. The initializing flag keeps
 * runs from overlapping unless a refresh is forced. Separately, one clipboard check per instance
 * looks for a referral code and publishes the server's answer on referralCodeLive.
 */
package co.torvalix.user.v2.viewmodel

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.beauty.FaceUnityEngine
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.CommonNetPointManage
import co.torvalix.lib.common.v2.bean.common.ReferralCodeNetResponse
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.user.AppInitResponse
import co.torvalix.lib.common.v2.bean.user.DialogIntro
import co.torvalix.lib.common.v2.bean.user.LocalNewVersionData
import co.torvalix.lib.common.v2.repository.user.IPStatusRepository
import co.torvalix.lib.common.v2.safeRun
import co.torvalix.lib.common.v2.viewmodel.user.UserInitialViewModel
import kotlinx.coroutines.delay
import unnamed.AppRepository
import unnamed.ChunkedLogger
import unnamed.NotificationIntents
import unnamed.PrivacyPrefs
import unnamed.ReportApiClient
import unnamed.StringTools
import unnamed.UserAccountHelper
import unnamed.UserAssetsRepository

class AppInitialViewModel(
    private val mAppRepository: AppRepository,    // app初始化信息获取
    private val mIpRepository: IPStatusRepository,    // ip状态检测
    private val mAssetsRepository: UserAssetsRepository,  // 资源相关接口
    private val mFullLiveRepository: ReportApiClient
) : UserInitialViewModel(mAppRepository, mFullLiveRepository) {
    private val tag2 = "AppInitialViewModel"
    /**
     * Starts with a non-null value so that clearVersionResult, which copies the current value,
     * always has something to copy instead of leaving null.
     */
    private val versionResult = MutableLiveData<ResponseChangeData<LocalNewVersionData>>().apply {
        value = ResponseChangeData<LocalNewVersionData>(false, true)
    }
    val versionResults: LiveData<ResponseChangeData<LocalNewVersionData>> = versionResult

    // 切换无网络 flag
    private val noNetworkFlag = MutableLiveData<Boolean>().apply { value = false }
    val noNetworkState: LiveData<Boolean> = noNetworkFlag

    // 邀请码数据
    private val referralCodeData = MutableLiveData<ReferralCodeNetResponse?>()
    val referralCodeLive: LiveData<ReferralCodeNetResponse?> = referralCodeData

    /**
     * 处理APP初始化结果
     */
    fun handleAppInit(response: AppInitResponse) {
        val myApp = AppGlobals

        // 本地标识初始化次数
        val localSession = myApp.appPre
        val appSessionIndex = response.session_idx ?: -1
        // The local counter is incremented first and then overwritten when the server sent an
        // index: with local 4 and no server value the result is 5, with server value 10 it is 10.
        localSession.run {
            this.setAppSessionIndex(this.getAppSessionIndex() + 1)
            if (appSessionIndex != -1) this.setAppSessionIndex(appSessionIndex)
        }
        // 保存Token
        localSession.apiToken = response.apiToken
        localSession.appKey = response.ak
        // 支持的学习语言列表
        localSession.supportStudyLang = StringTools.INSTANCE.join(response.studyLangsAll)
        if (!TextUtils.isEmpty(response.userHash)) myApp.userPre.userHash = response.userHash

        val localCacheBean = myApp.runtimeCache
        localCacheBean.setReferralReward(response.defaults?.referralReward ?: 0)
        localCacheBean.setGiftItems(response.defaults?.giftItems ?: ArrayList())

        localCacheBean.setAkAndToken(response.ak, response.apiToken)

        // 美颜配置
        FaceUnityEngine.applyCurrentPreset(true)
        // 初始化本地礼物配置
        UserAccountHelper.INSTANCE.setPresentGiftCounts(response.defaults?.giftUnits)
        // 初始化本地商品配置
        UserAccountHelper.INSTANCE.setDefaultIapProducts(response.defaults?.iapProducts)

        // 保存 vip 数据
        response.defaults?.iapVip?.let {
            myApp.appPre.iapVip = it
        }

        // 检测版本
        val versionData = checkAppVersionStatus(response.newVer, response.minVer)
        // versionData is null when no update is needed, so these assignments are skipped; literal
        // backslash-n sequences in the release note become real line breaks.
        versionData?.newVersion = "V" + response.newVer
        versionData?.newVersionText = (response.releaseNote ?: "").replace("\\n", "\n")

        // Published even when versionData is null, so observers get a result whose response is
        // null when there is nothing to update.
        val result = ResponseChangeData<LocalNewVersionData>(true, false)
        result.response = versionData
        versionResult.value = result
    }

    /**
     * 版本检测：是否需要更新版本
     * @return 需要更新时返回版本信息（低于最低版本时标记强制更新），否则返回 null
     */
    fun checkAppVersionStatus(ver: String, minVersion: String): LocalNewVersionData? {
        val newVersionList = ver.split(".")
        val minVersionList = minVersion.split(".")
        val localVersion = NotificationIntents.getVersionName(AppGlobals.gContext)
        val localVersionList = localVersion.split(".")
        // 末尾版本>= 表示无版本更新
        ChunkedLogger.warnDefaultTag("========new version:$ver \t minVersion:$minVersion \t localVersion:$localVersion")

        var needUpdateFlag = false
        val newVersionData = LocalNewVersionData(false)
        // A non-numeric segment makes toInt throw; the error block only logs it, and any flag
        // already set before the exception is kept.
        safeRun({
            // Compares segment by segment up to the shorter list. For new "1.4.0" and local
            // "1.3.9", segment 0 is equal and segment 1 has 3 < 4, so an update is flagged. Extra
            // trailing segments are ignored, so new "1.3.1" against local "1.3" flags nothing.
            val min = newVersionList.size.coerceAtMost(localVersionList.size) - 1
            var i = 0
            while (i <= min) {
                val v1 = newVersionList[i].toInt()
                val v2 = localVersionList[i].toInt()
                if (v2 > v1) break
                if (v2 != v1) {
                    needUpdateFlag = true
                    break
                }
                ++i
            }
            // Same comparison against the minimum version, marking a forced update. For min "1.2"
            // and local "1.1.5", segment 1 has 1 < 2, so isForce is set.
            val min2 = minVersionList.size.coerceAtMost(localVersionList.size) - 1
            var k = 0
            while (k <= min2) {
                val mv1 = minVersionList[k].toInt()
                val v = localVersionList[k].toInt()
                if (v > mv1) break
                if (v != mv1) {
                    newVersionData.isForce = true
                    needUpdateFlag = true
                    break
                }
                k++
            }
        }, { e ->
            ChunkedLogger.error(tag2, "====${e.message}")
            e.printStackTrace()
        })

        if (!needUpdateFlag) return null
        return newVersionData
    }

    // 邀请码弹窗弹出标识
    private var pasteCheckPending = true

    // 自动检查邀请码
    fun checkPasteText() {
        // One-shot per view model instance: later calls return at once even if the first read
        // found nothing.
        if (!pasteCheckPending) return
        pasteCheckPending = false

        launchCoroutineRequest({
            delay(800)
            // Only the text of the first clip item is read; a missing clip or null text yields an
            // empty string, which the pattern then rejects.
            var pasteText: CharSequence? = ""
            val clipboard =
                AppGlobals.gContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip = clipboard.primaryClip
            if (primaryClip != null && primaryClip.itemCount > 0) {
                val item = primaryClip.getItemAt(0)
                pasteText = item?.text
            }
            pasteText ?: ""
        }, { pasteText ->
            checkReferralCode(pasteText.toString())
        })
    }

    // 检查邀请码正则表达式
    fun checkReferralCode(referralCode: String) {
        // 检测是否粘贴板邀请码
        val pattern = Regex("\\A\\s*([A-Z2-9]{6,9}Q)\\s*\\z")
        // The whole string must be optional whitespace, 6 to 9 characters from A–Z and 2–9, then
        // Q, then optional whitespace. "ABC234Q" matches, lower case does not. The untrimmed
        // string is what gets queried and stored.
        if (!pattern.matches(referralCode)) return

        launchNetRequest({
            mAssetsRepository.queryReferralCode(referralCode)
        }, {
            // Stores the code that was sent onto the response so observers can tell which code was
            // checked.
            it.data?.localReferralCode = referralCode
            referralCodeData.value = it.data
        })
    }

    // 按语言获取弹窗介绍
    fun dialogIntro(
        lang: String,
        successData: (dialogIntro: DialogIntro) -> Unit,
        errBlock: (msg: String, code: Int) -> Unit
    ) {
        launchNetRequest({
            mAppRepository.getDialogIntro(lang)
        }, {
            // When data is null, neither successData nor errBlock is called.
            it.data?.let { data -> successData(data) }
        }, errBlock)
    }

    // 是否正在初始化
    private var initializing = false

    /**
     * Synchronized so the check and set of initializing cannot interleave between callers.
     */
    @Synchronized
    fun initApp(isRefresh: Boolean = false) {
        // A refresh clears the flag, so a second run can start while the first is still in flight.
        if (isRefresh) initializing = false
        if (initializing) return
        initializing = true
        launchCoroutineRequest({
            mIpRepository.checkOptimalService()
        }, {
            // A false result or a failure clears the version result instead of loading the init
            // config. The flag is reset here, before initAppStatus's request completes.
            if (it) {
                AppEventUtils.track("ob_welcome")
                initAppStatus()
            } else {
                clearVersionResult()
            }
            initializing = false
        }, {
            // 清除版本更新结果
            clearVersionResult()
            initializing = false
        })
    }

    // true while the user has not yet agreed to the privacy terms: the welcome screen then shows
    // the agreement dialog.
    private val agreementState = MutableLiveData<Boolean>()

    fun agreementVisible(): LiveData<Boolean> = agreementState

    /**
     * Starts the app initialization once the privacy terms are agreed; before that it asks for the
     * agreement dialog.
     */
    fun startInit() {
        if (PrivacyPrefs.isPrivacyInitialized()) {
            agreementState.value = false
            initApp()
        } else {
            agreementState.value = true
        }
    }

    /**
     * Runs the initialization again, also while a previous run is in flight.
     */
    fun reloadInit() {
        initApp(true)
    }

    fun checkNetworkAndInit() {
        if (PrivacyPrefs.isPrivacyInitialized()) {
            initApp()
        } else {
            // Without the privacy agreement nothing is initialized, and only the no-network flag
            // is raised.
            noNetworkFlag.value = true
        }
    }

    /**
     * 按语言列表依次请求弹窗介绍，失败时尝试下一个语言
     */
    fun recursionDealDialogIntro(
        currentIndex: Int, langList: List<String>,
        successData: (dialogIntro: DialogIntro) -> Unit, errBlock: (msg: String, code: Int) -> Unit
    ) {
        // An out-of-range index logs and returns without calling either callback.
        if (langList.size <= currentIndex) {
            ChunkedLogger.error(tag2, "数据设置错咯")
            return
        }

        // Each failure moves to the next language, and only the last language's failure reaches
        // errBlock. For ["a","b"], a failure on a tries b, and a failure on b reports.
        dialogIntro(lang = langList[currentIndex], successData = {
            successData(it)
        }, errBlock = { msg, code ->
            if (currentIndex + 1 == langList.size) errBlock(msg, code)
            else recursionDealDialogIntro(currentIndex + 1, langList, successData, errBlock)
        })
    }

    fun resetAndInit() {
        // If a run is already in progress, initApp returns early, so only the clearing takes
        // effect.
        AppGlobals.userPre.clear()

        initApp()
    }

    /**
     * 清除版本信息
     */
    fun clearVersionResult() {
        // The copy keeps the stored response and changes only the two flags.
        versionResult.value = versionResult.value?.copy(false, false)
    }

    /**
     * 更新APP默认配置
     */
    fun initAppStatus() = launchNetRequest({
        mAppRepository.getAppInitStatus()
    }, {
        // The !! throws when a successful response carries no data.
        handleAppInit(it.data!!)
        CommonNetPointManage.trackCrashLog()
    }, { errText, code ->
        when (code) {
            // Code 99 publishes a result with errText "ACCOUNT_ERR" and no version data, -1 clears
            // the result, and any other code goes to the shared error handler.
            99 -> {
                val data = ResponseChangeData<LocalNewVersionData>(true, false)
                data.errText = "ACCOUNT_ERR"
                versionResult.value = data
            }

            -1 -> clearVersionResult()
            else -> onNetRequestErr(errText, code)
        }
    })

}
