/*
 * Keeps the account-binding screens' state in three LiveData streams: the linked mobile and social
 * accounts, an in-progress verification record, and a one-shot result event. Each submit method
 * posts a (false, true) result, runs a repository call through launchNetRequest, then posts (true,
 * false) or (false, false) depending on the outcome. Server bind responses are written to
 * AppGlobals preferences first, and refreshAccountData then copies those preferences into
 * accountData. So the preferences, not the LiveData, are the source of truth that every bind,
 * unbind and delete path updates before observers are told.
 */
package co.torvalix.user.v2.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserDetailInfoResponse
import co.torvalix.lib.common.v2.bean.user.BindAccountResponse
import co.torvalix.lib.common.v2.bean.user.LocalCheckMobileData
import co.torvalix.lib.common.v2.bean.user.LocalUserAccountData
import co.torvalix.lib.common.v2.bean.user.UserAccountNetData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.Job
import unnamed.ServerErrorMessages
import unnamed.ToastUtils
import unnamed.UserAccountRepository
import unnamed.UserRepository

class UserAccountViewModel(
    private val mRepository: UserRepository,
    private val mNetRepository: UserAccountRepository,
) : BaseNetViewModel() {

    /**
     * Only refreshAccountData changes this value. It mutates the one instance created in init and
     * assigns it back so observers fire.
     */
    private val accountData = MutableLiveData<LocalUserAccountData>()
    val accountLiveData: LiveData<LocalUserAccountData> = accountData

    /**
     * Holds one verification flow at a time. Its type, set at construction, decides which success
     * event verifyOwnerToken posts.
     */
    private val mobileCheckData: MutableLiveData<LocalCheckMobileData> = MutableLiveData()
    val mobileCheckLiveData: LiveData<LocalCheckMobileData> = mobileCheckData

    /**
     * Carries one result per operation. A specific string in response lets observers tell which
     * operation finished.
     */
    private val responseChangeData: MutableLiveData<ResponseChangeData<String>> = MutableLiveData()

    val responseChangeLiveData: LiveData<ResponseChangeData<String>> = responseChangeData

    /**
     * Both values are set here so that refreshAccountData's non-null assertion and the null guards
     * in the update methods hold from construction on.
     */
    init {
        accountData.value = LocalUserAccountData()
        mobileCheckData.value = LocalCheckMobileData(-1)
    }

    /**
     * A session_idx of -1 or an empty token or hash is skipped, so earlier stored values survive.
     * Account fields are different: a missing accounts object is replaced by a default one, and
     * null fields are written as empty strings, so they overwrite what was stored. Passing
     * notifySuccess false lets a caller refresh the state but post its own result.
     */
    private fun applyBindResponse(response: BindAccountResponse?, notifySuccess: Boolean = true) {
        if (response != null) {
            if (response.session_idx != -1) {
                AppGlobals.appPre.setAppSessionIndex(response.session_idx)
            }
            if (!TextUtils.isEmpty(response.apiToken)) {
                AppGlobals.appPre.setApiToken(response.apiToken)
            }
            if (!TextUtils.isEmpty(response.userHash)) {
                AppGlobals.userPre.setUserHash(response.userHash)
            }
        }

        val localUserInfo = AppGlobals.userPre
        val accounts = response?.accounts ?: UserAccountNetData()
        localUserInfo.setAccountMobileCountry(accounts.mobile_country ?: "")
        localUserInfo.setAccountMobileNumber(accounts.mobile_number ?: "")
        localUserInfo.setAccountWeChat(accounts.wechat ?: "")
        localUserInfo.setAccountFacebook(accounts.facebook ?: "")
        localUserInfo.setAccountGoogle(accounts.google ?: "")

        // The refresh has to follow the preference writes, otherwise observers would see the
        // bindings from before this response.
        refreshAccountData()
        if (!notifySuccess) return
        val data = makeResponseChangeData<String>(true, false)
        data.response = "RESPONSE_SOCIAL_BIND_SUCCESS"
        responseChangeData.value = data
    }

    /**
     * Re-reads all five account fields from the preferences, not just the changed one, so any
     * earlier preference write is picked up. initFlag marks that real data has been loaded into
     * the default instance.
     */
    fun refreshAccountData() {
        val value = accountData.value!!
        val localUserInfo = AppGlobals.userPre
        value.mobileCountry = localUserInfo.getAccountMobileCountry()
        value.mobileNumber = localUserInfo.getAccountMobileNumber()
        value.weChat = localUserInfo.getAccountWeChat()
        value.faceBook = localUserInfo.getAccountFacebook()
        value.google = localUserInfo.getAccountGoogle()
        value.initFlag = true
        accountData.value = value
    }

    /**
     * Returns without effect if no verification record exists. Unlike updateBankcardNumber, it
     * does not set updateFlag.
     */
    fun updateBankcardInfo(
        bankCount: Int,
        bankcardCode: String,
        userName: String,
        userFirstCode: String,
        userLastCode: String,
    ) {
        val value = mobileCheckData.value ?: return
        value.accountText = bankcardCode
        value.bankNumber = bankCount
        value.userName = userName
        value.userFirstCode = userFirstCode
        value.userLastCode = userLastCode
        mobileCheckData.value = value
    }

    /**
     * The unbind methods change the preferences and the LiveData only in the success callback, so
     * a failed request leaves the local binding as it was.
     */
    fun submitUnbindFaceBook() {
        responseChangeData.value = ResponseChangeData(false, true)
        launchNetRequest(
            { mNetRepository.unbindGoogleAndWeChat() },
            {
                AppGlobals.userPre.setAccountFacebook("")
                refreshAccountData()
                responseChangeData.value = makeResponseChangeData(true, false)
            },
            { _, _ -> responseChangeData.value = makeResponseChangeData(false, false) }
        )
    }

    fun submitUnbindGoogle() {
        responseChangeData.value = ResponseChangeData(false, true)
        launchNetRequest(
            { mNetRepository.unbindFacebookAndWeChat() },
            {
                AppGlobals.userPre.setAccountGoogle("")
                refreshAccountData()
                responseChangeData.value = makeResponseChangeData(true, false)
            },
            { _, _ -> responseChangeData.value = makeResponseChangeData(false, false) }
        )
    }

    fun submitUnbindWeChat() {
        responseChangeData.value = ResponseChangeData(false, true)
        launchNetRequest(
            { mNetRepository.unbindGoogleAndFacebook() },
            {
                AppGlobals.userPre.setAccountWeChat("")
                refreshAccountData()
                responseChangeData.value = makeResponseChangeData(true, false)
            },
            { _, _ -> responseChangeData.value = makeResponseChangeData(false, false) }
        )
    }

    /**
     * If info is null, nothing is written. Null fields fall back to an empty string, avatar type
     * 1, time 0L or gender -1, and these replace any stored values.
     */
    private fun saveUserInfo(response: UserDetailInfoResponse) {
        val info = response.info ?: return
        val localUserInfo = AppGlobals.userPre
        localUserInfo.setUserName(info.name ?: "")
        localUserInfo.setUserCountry(info.country ?: "")
        localUserInfo.setUserAvatarType(info.avatarType ?: 1)
        localUserInfo.setUserAvatarFileName(info.avatarFilename ?: "")
        localUserInfo.setUserAvatarImgThumb(info.imgThumb ?: "")
        localUserInfo.setUserAvatarTime(info.avatarTime ?: 0L)
        localUserInfo.setUserIntro(info.intro ?: "")
        localUserInfo.setUserGender(info.gender ?: -1)
    }

    /**
     * An empty token is ignored. Otherwise the record is marked verified and stores the token.
     * Type 10 posts the mobile-check success, 11 to 13 post the withdraw-message success, and any
     * other type updates the record without posting an event.
     */
    fun verifyOwnerToken(token: String) {
        if (TextUtils.isEmpty(token)) return
        // A missing record is rebuilt with type -1, which matches no branch below, so only the
        // stored state changes.
        val value = mobileCheckData.value ?: LocalCheckMobileData(-1)
        value.rightFlag = true
        value.ownerToken = token
        mobileCheckData.value = value
        when (value.type) {
            10 -> {
                val data = makeResponseChangeData<String>(true, false)
                data.response = "RESPONSE_MOBILE_CHECK_SUCCESS"
                responseChangeData.value = data
            }
            11, 12, 13 -> {
                val data = makeResponseChangeData<String>(true, false)
                data.response = "RESPONSE_WITHDRAW_MESSAGE_CHECK_SUCCESS"
                responseChangeData.value = data
            }
        }
    }

    fun updateAccountText(account: String) {
        val value = mobileCheckData.value ?: return
        value.accountText = account
        mobileCheckData.value = value
    }

    /**
     * Sets updateFlag in addition to the text and bank number. Observers can use it to tell this
     * change apart from updateAccountText.
     */
    fun updateBankcardNumber(type: Int, bankcardCode: String) {
        val value = mobileCheckData.value ?: return
        value.accountText = bankcardCode
        value.bankNumber = type
        value.updateFlag = true
        mobileCheckData.value = value
    }

    /**
     * Passes false to applyBindResponse so that only the mobile-specific success event is posted.
     * rightFlag is set after the account refresh.
     */
    fun bind4Mobile(mobile: String, mobileCountry: String, msgCode: String, bindMode: Int = 1) {
        responseChangeData.value = makeResponseChangeData(false, true)
        launchNetRequest(
            { mNetRepository.bindMobile(mobile, mobileCountry, msgCode, bindMode) },
            { response ->
                applyBindResponse(response.data, false)
                val value = mobileCheckData.value ?: LocalCheckMobileData(-1)
                value.rightFlag = true
                mobileCheckData.value = value
                val data = makeResponseChangeData<String>(true, false)
                data.response = "RESPONSE_MOBILE_BIND_SUCCESS"
                responseChangeData.value = data
            },
            { msg, code ->
                responseChangeData.value = makeResponseChangeData(false, false)
                // Unlike the social bind failures, this path shows a toast and sets no errText.
                ToastUtils.show(ServerErrorMessages.getErrorMessage(code, msg))
            }
        )
    }

    /**
     * On success applyBindResponse posts the generic social-bind success event.
     */
    fun bind4WeChat(token: String) {
        responseChangeData.value = ResponseChangeData(false, true)

        launchNetRequest(
            { mNetRepository.bindWeChat(token, 1) },
            { response ->
                applyBindResponse(response.data)
            },
            { msg, code ->
                // 900: the account is already bound
                if (code == 900) {
                    // The duplicate case posts the same (true, false) pair as a success. Only the
                    // response string tells it apart.
                    val data = makeResponseChangeData<String>(true, false)
                    data.response = "RESPONSE_ERR_DUPLICATE_WECHAT"
                    responseChangeData.value = data
                } else {
                    val data = makeResponseChangeData<String>(false, false)
                    data.errText = ServerErrorMessages.getErrorMessage(code, msg)
                    responseChangeData.value = data
                }
            }
        )
    }

    /**
     * No (false, true) event is posted before this request, unlike bind4WeChat.
     */
    fun bind4Facebook(token: String) {
        launchNetRequest(
            { mNetRepository.bindFacebook(token, 1) },
            { response ->
                applyBindResponse(response.data)
            },
            { msg, code ->
                // 900: the account is already bound
                if (code == 900) {
                    val data = makeResponseChangeData<String>(true, false)
                    data.response = "RESPONSE_ERR_DUPLICATE_FACEBOOK"
                    responseChangeData.value = data
                } else {
                    val data = makeResponseChangeData<String>(false, false)
                    data.errText = ServerErrorMessages.getErrorMessage(code, msg)
                    responseChangeData.value = data
                }
            }
        )
    }

    /**
     * The optional profile fields are passed through as nullable.
     */
    fun bind4Google(
        userID: String,
        email: String,
        image: String?,
        name: String?,
        givenName: String?,
        familyName: String?,
    ) {
        launchNetRequest(
            { mNetRepository.bindGoogle(userID, email, image, name, givenName, familyName, 1) },
            { response ->
                applyBindResponse(response.data)
            },
            { msg, code ->
                // 900: the account is already bound
                if (code == 900) {
                    val data = makeResponseChangeData<String>(true, false)
                    data.response = "RESPONSE_ERR_DUPLICATE_FACEBOOK"
                    responseChangeData.value = data
                } else {
                    val data = makeResponseChangeData<String>(false, false)
                    data.errText = ServerErrorMessages.getErrorMessage(code, msg)
                    responseChangeData.value = data
                }
            }
        )
    }

    /**
     * Clearing must come before applyBindResponse. Done the other way round, clear would also wipe
     * the session, tokens and account fields the response has just written.
     */
    fun deleteAccount() {
        responseChangeData.value = makeResponseChangeData(false, true)
        launchNetRequest(
            { mNetRepository.deleteAccount() },
            { response ->
                AppGlobals.userPre.clear()
                applyBindResponse(response.data, false)
                val data = makeResponseChangeData<String>(true, false)
                data.response = "RESPONSE_ACCOUNT_DELETE_SUCCESS"
                responseChangeData.value = data
            },
            { _, _ -> responseChangeData.value = makeResponseChangeData(false, false) }
        )
    }

    /**
     * Returns the Job so a caller can wait for or cancel the sync. No failure callback is passed
     * here, so failures are left to launchNetRequest's own default handling.
     */
    fun syncLocalUserInfoData(): Job {
        return launchNetRequest(
            { mRepository.fetchCurrentUser() },
            { response ->
                saveUserInfo(response.data!!)
                responseChangeData.value = makeResponseChangeData(true, false)
            }
        )
    }

    /**
     * Replaces the record with a new one rather than changing the type in place. This drops any
     * ownerToken, rightFlag and bank-card fields kept from an earlier flow.
     */
    fun resetMobileCheck(type: Int) {
        mobileCheckData.value = LocalCheckMobileData(type)
    }
}
