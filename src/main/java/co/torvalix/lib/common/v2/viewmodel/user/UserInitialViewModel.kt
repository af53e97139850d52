/*
 * Fetches the user's init data, copies its profile, account and study-language fields into the
 * global preferences and runtime cache, and reports progress through `status`. `initUser` records
 * `forceInit`, publishes a loading status and launches the request. On a reply with data, it posts
 * the raw response, applies it, and then starts the RTM login through the second repository.
 * Request errors arrive in `onNetRequestErr`, which publishes a failed status with the message.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.torvalix.lib.common.util.RtmUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.user.UserAccountNetData
import co.torvalix.lib.common.v2.bean.user.UserInitResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel

import unnamed.AppRepository
import unnamed.ReportApiClient

abstract class UserInitialViewModel(
    private val mAppRepository: AppRepository,
    private val mFullLiveRepository: ReportApiClient,
) : BaseNetViewModel() {
    protected val tag = "UserInitialViewModel"

    private val mutableInitResponse = MutableLiveData<UserInitResponse>()
    val initResponse: LiveData<UserInitResponse> = mutableInitResponse

    /**
     * Overwritten by each `initUser` call and read in `applyInitResponse` to choose between the
     * full and the reduced completeness check.
     */
    private var forceInit: Boolean = false
    val mutableStatus = MutableLiveData<ResponseChangeData<Boolean>>()
    val status: LiveData<ResponseChangeData<Boolean>> = mutableStatus

    /**
     * The error code is not used, and only the message reaches observers.
     */
    override fun onNetRequestErr(msg: String, code: Int) {
        val change = ResponseChangeData<Boolean>(false, false)
        change.errText = msg
        mutableStatus.value = change
    }

    private fun applyInitResponse(response: UserInitResponse) {
        val userInfo = response.info
        val userInit = response.init

        val session = AppGlobals
        val local = session.userPre

        // An empty hash in the reply keeps the hash already stored.
        if (!TextUtils.isEmpty(userInfo.hash)) {
            local.userHash = userInfo.hash
        }
        local.userName = userInfo.name.orEmpty()
        local.userCountry = userInfo.country.orEmpty()

        local.userAvatarType = userInfo.avatarType ?: 1
        local.userAvatarFileName = userInfo.avatarFilename.orEmpty()
        local.userAvatarImgThumb = userInfo.imgThumb.orEmpty()
        local.userAvatarTime = userInfo.avatarTime ?: 0L
        local.userIntro = userInfo.intro.orEmpty()
        local.userGender = userInfo.gender ?: -1

        local.yunxinToken = userInit.yxToken
        local.sttTrials = userInit.sttTrials
        local.userLevel = userInit.level ?: 0
        local.updateUserLangData(userInfo)
        val userLangArraySize = userInfo.langsStudy?.size ?: 0
        // True while the profile still lacks a country, a name or study languages
        var initSuccess =
            TextUtils.isEmpty(local.userCountry) || TextUtils.isEmpty(local.userName) || userLangArraySize == 0
        // Once an earlier apply has set the flag, an unforced call checks only the study
        // languages. For example, an empty name with two study languages gives true on a first or
        // forced call but false afterwards.
        if (local.userInitFlag && !forceInit) {
            initSuccess = userLangArraySize == 0
        }
        // This is set after the check, so the first apply always runs the full check.
        local.userInitFlag = true

        val accounts = userInit.accounts ?: UserAccountNetData()
        local.accountMobileCountry = accounts.mobile_country.orEmpty()
        local.accountMobileNumber = accounts.mobile_number.orEmpty()
        local.accountWeChat = accounts.wechat.orEmpty()
        local.accountFacebook = accounts.facebook.orEmpty()
        local.accountGoogle = accounts.google.orEmpty()

        val cache = session.runtimeCache
        // Clearing first means study languages missing from this reply do not remain from an
        // earlier one.
        cache.clearLangData()
        response.info.langsStudy?.forEach {
            cache.saveStudyLang(it.lang, it)
        }
        cache.isAdult = userInit.canRateApp == 1
        val holder = session.chatHolder
        holder?.clearHistory()

        // The computed completeness flag reaches observers as the response of the success status.
        val statusData = ResponseChangeData<Boolean>(true, false)
        statusData.response = initSuccess

        mutableStatus.value = statusData
    }

    fun initUser(forceInit: Boolean = false) {
        this.forceInit = forceInit
        val statusData = ResponseChangeData<Boolean>(false, true)
        mutableStatus.value = statusData


        launchNetRequest({ mAppRepository.fetchUserInit() }, {
            // Without data nothing more is published, so `status` keeps the loading value set
            // above.
            it.data?.let { response ->
                postInitResponse(response)
                applyInitResponse(response)
                RtmUtils.loginByRepository(true, mFullLiveRepository)
            }
        })
    }

    protected fun postInitResponse(data: UserInitResponse) {
        mutableInitResponse.value = data
    }
}
