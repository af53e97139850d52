/*
 * Holds one team space's settings and sends the user's changes to it through the repositories,
 * posting results as LiveData for the settings screen. updateSettingData must run first: it stores
 * the settings object and seeds the follow and notice-model streams. Follow, notice, pin and
 * welcome changes all read the space's master hash from that object. Each posts to the shared
 * response stream before its request and again when it ends. They change the stored settings only
 * on success. Quitting the crew uses a separate client and reports through a callback and a toast
 * instead.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.message.ChatTeamSettingSkipData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.ChatRepository
import unnamed.CrewApiClient
import unnamed.ToastUtils
import unnamed.UserInfoSettingRepository

class ChatTeamSettingViewModel(
    private val mRepository: ChatRepository,
    private val mCrewRepository: CrewApiClient,
    private val mUserInfoSettingRepository: UserInfoSettingRepository
) : BaseNetViewModel() {
    /**
     * 当前团队设置数据
     */
    private var settingData: ChatTeamSettingSkipData? = null

    /**
     * 当前团队是否被关注
     */
    private val _followState = MutableLiveData<Int>().apply { value = -1 }
    /**
     * Starts at -1 until updateSettingData runs, is 9 when the user is the space's master, and
     * becomes 1 after a successful follow.
     */
    val followStateLive: LiveData<Int> = _followState

    /**
     * 网络请求结果
     */
    private val _responseChange = MutableLiveData<ResponseChangeData<String>?>()
    /**
     * Each settings request posts makeResponseChangeData(false, true) before it starts, then
     * (true, false) on success or (false, false) on failure.
     */
    val responseChangeLive: LiveData<ResponseChangeData<String>?> = _responseChange

    /**
     * 网络请求进度变化
     */
    private val _loadingFlag = MutableLiveData<Boolean>().apply { value = false }
    val loadingFlagLive: LiveData<Boolean> = _loadingFlag

    // The space's notice model (0 default, 1 tip, 2 modal) the top bar shows on entry
    private val _noticeModel = MutableLiveData<Int>().apply { value = 0 }

    /**
     * Carries the notice model from updateSettingData, and the new one after updateNoticeModel
     * succeeds.
     */
    fun entryBottomDialogLiveData(): LiveData<Int> = _noticeModel

    /**
     * 关注团队空间
     */
    @Synchronized
    fun followSpaceStatus() {
        settingData?.run {
            val safeMasterUserHash = masterUserHash
            // Because run is inline, this return leaves followSpaceStatus itself. With no settings
            // or a null or empty hash, nothing is sent and nothing is posted.
            if (safeMasterUserHash == null || TextUtils.isEmpty(safeMasterUserHash)) return
            _responseChange.value = makeResponseChangeData(false, true)
            launchNetRequest({
                // 1 is the value passed to follow the space; no method here sends any other value.
                mRepository.setTeamSpaceFollow(safeMasterUserHash, 1)
            }, {
                _followState.value = 1
                _responseChange.value = makeResponseChangeData(true, false)
            }, { _, _ ->
                _responseChange.value = makeResponseChangeData(false, false)
            })
        }
    }

    /**
     * 修改团队消息提醒
     */
    @Synchronized
    fun updateNoticeModel(newModel: Int) {
        settingData?.run {
            val safeMasterUserHash = masterUserHash
            if (safeMasterUserHash == null || TextUtils.isEmpty(safeMasterUserHash)) return
            _responseChange.value = makeResponseChangeData(false, true)
            launchNetRequest({
                mRepository.setTeamSpacePushFilter(safeMasterUserHash, newModel)
            }, {
                // Writes through the field rather than the run receiver, so the object set by
                // updateSettingData at completion time gets the change, even if it was replaced
                // during the request.
                settingData?.noticeModel = newModel
                // Posted only on success, so observers of entryBottomDialogLiveData keep the old
                // model when the request fails.
                _noticeModel.value = newModel
                _responseChange.value = makeResponseChangeData(true, false)
            }, { _, _ ->
                _responseChange.value = makeResponseChangeData(false, false)
            })
        }
    }

    /**
     * 修改团队置顶
     */
    @Synchronized
    fun updateTopPinnedModel(pinnedFlag: Boolean) {
        settingData?.run {
            val safeMasterUserHash = masterUserHash
            if (safeMasterUserHash == null || TextUtils.isEmpty(safeMasterUserHash)) return
            _responseChange.value = makeResponseChangeData(false, true)
            launchNetRequest({
                mRepository.setTeamSpacePinned(safeMasterUserHash, pinnedFlag)
            }, {
                // The flag is stored as an int, so true becomes 1 and false becomes 0. No stream
                // carries the pinned state, so observers learn only from the response stream.
                settingData?.topPinnedModel = if(pinnedFlag) 1 else 0
                _responseChange.value = makeResponseChangeData(true, false)
            }, { _, _ ->
                _responseChange.value = makeResponseChangeData(false, false)
            })
        }
    }

    /**
     * 更新团队欢迎语
     */
    @Synchronized
    fun updateWelcomeText(welcomeText: String) {
        settingData?.run {
            val safeMasterUserHash = masterUserHash
            if (safeMasterUserHash == null || TextUtils.isEmpty(safeMasterUserHash)) return
            _responseChange.value = makeResponseChangeData(false, true)
            launchNetRequest({
                mRepository.setTeamSpaceWelcome(safeMasterUserHash, welcomeText)
            }, {
                // The cached welcome text changes only after the server accepts it.
                settingData?.welcomeText = welcomeText
                _responseChange.value = makeResponseChangeData(true, false)
            }, { _, _ ->
                _responseChange.value = makeResponseChangeData(false, false)
            })
        }
    }

    /**
     * 更新欢迎语
     */
    @Synchronized
    fun updateWelcomeTextNew(welcomeText: String) {
        settingData?.run {
            val safeMasterUserHash = masterUserHash
            if (safeMasterUserHash == null || TextUtils.isEmpty(safeMasterUserHash)) return
            _responseChange.value = makeResponseChangeData(false, true)
            launchNetRequest({
                // The user info has no welcome field: the welcome is the space's, sent as in
                // updateWelcomeText.
                mRepository.setTeamSpaceWelcome(safeMasterUserHash, welcomeText)
            }, {
                settingData?.welcomeText = welcomeText
                _responseChange.value = makeResponseChangeData(true, false)
            }, { _, _ ->
                _responseChange.value = makeResponseChangeData(false, false)
            })
        }
    }

    /**
     * 用户自己选择退团
     */
    fun userCrewQuit(lang: String, onSuccess: () -> Unit) {
        // Unlike the settings methods, this posts nothing to the response stream and needs no
        // settings to start.
        launchNetRequest({
            // With no settings, an empty string is sent as the hash instead of returning early.
            val safeMasterUserHash = settingData?.masterUserHash ?: ""
            return@launchNetRequest mCrewRepository.fetchByLang(safeMasterUserHash, lang)
        }, { responseBody ->
            responseBody.data?.gHearts?.let { gHearts ->
                AppGlobals.userPre.gHearts = gHearts
            }
            // Runs after any returned gHearts value is saved, including when the response has no
            // data.
            onSuccess.invoke()
        }, { msg, _ ->
            ToastUtils.show(msg)
        })
    }

    /**
     * 更新设置数据
     */
    fun updateSettingData(settingData: ChatTeamSettingSkipData) {
        // Replaces the object that every later request reads its hash from and writes successful
        // changes into.
        this.settingData = settingData
        _noticeModel.value = settingData.noticeModel
        // If master4SelfFlag is true, the state is 9 whatever followState holds; otherwise
        // followState is copied, for example 0 stays 0.
        _followState.value = if (settingData.master4SelfFlag) 9 else settingData.followState
    }
}
