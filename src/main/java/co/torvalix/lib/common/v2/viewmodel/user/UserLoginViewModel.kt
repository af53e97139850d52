/*
 * Logs a user in with a mobile number and SMS code, a WeChat token, Google profile fields or a
 * Facebook token, sending each to netRepository together with the current loginType. Progress and
 * failures reach observers through the inherited mutableStatus. On success, every login path hands
 * the response data to saveLoginResponse, which writes the hash, session index, API token and
 * referrer into AppGlobals and then calls initUser(true). setLoginType must be called before a
 * login method for its value to be sent; otherwise 0 goes out.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.user.BindAccountResponse
import unnamed.AppRepository
import unnamed.ReportApiClient
import unnamed.ServerErrorMessages
import unnamed.UserAccountRepository

class UserLoginViewModel(
    private val netRepository: UserAccountRepository,
    private val appRepository2: AppRepository,
    private val fullLiveRepository2: ReportApiClient
) : UserInitialViewModel(appRepository2, fullLiveRepository2) {

    /**
     * Read by every bind request and sent as-is; it stays 0 until setLoginType is called.
     */
    private var loginType: Int = 0

    fun cancelLogin() {
        val status = ResponseChangeData<Boolean>(true, false)
        // The cancel marker travels in errText, the same field the failure callbacks below fill
        // with server messages.
        status.errText = "LOGIN_CANCEL"
        mutableStatus.value = status
    }

    fun loginWithMobile(mobile: String, mobileCountry: String, msgCode: String) {
        // A status built with (false, true) is posted before the request starts; the error
        // callback later replaces it with a (false, false) status.
        mutableStatus.value = makeResponseChangeData(false, true)
        launchNetRequest({ netRepository.bindMobile(mobile, mobileCountry, msgCode, loginType) },
            { netResponse -> saveLoginResponse(netResponse.data!!) },
            { msg, code ->
                val errorStatus = makeResponseChangeData<Boolean>(false, false)
                // The shown text comes from both the server code and the server message.
                errorStatus.errText = ServerErrorMessages.getErrorMessage(code, msg)
                mutableStatus.value = errorStatus
            })
    }

    fun loginWithWeChat(token: String) {
        mutableStatus.value = makeResponseChangeData(false, true)
        launchNetRequest({ netRepository.bindWeChat(token, loginType) },
            { netResponse ->
                saveLoginResponse(netResponse.data!!)
            },
            { msg, code ->
                val errorStatus = makeResponseChangeData<Boolean>(false, false)
                errorStatus.errText = ServerErrorMessages.getErrorMessage(code, msg)
                mutableStatus.value = errorStatus
            })
    }

    fun loginWithGoogle(
        userID: String,
        email: String,
        image: String,
        name: String,
        givenName: String,
        familyName: String
    ) {
        launchNetRequest({
            netRepository.bindGoogle(
                userID,
                email,
                image,
                name,
                givenName,
                familyName,
                loginType
            )
        },
            { netResponse -> saveLoginResponse(netResponse.data!!) },
            { msg, code ->
                val errorStatus = makeResponseChangeData<Boolean>(false, false)
                errorStatus.errText = ServerErrorMessages.getErrorMessage(code, msg)
                mutableStatus.value = errorStatus
            })
    }

    fun loginWithFacebook(token: String) {
        launchNetRequest({ netRepository.bindFacebook(token, loginType) },
            { netResponse -> saveLoginResponse(netResponse.data!!) },
            { msg, code ->
                val errorStatus = makeResponseChangeData<Boolean>(false, false)
                errorStatus.errText = ServerErrorMessages.getErrorMessage(code, msg)
                mutableStatus.value = errorStatus
            })
    }

    private fun saveLoginResponse(data: BindAccountResponse) {
        // The stored hash changes only when the response has a non-empty hash that differs from
        // the stored one, so an empty hash never clears the current user.
        val lastUserHash = AppGlobals.userPre.userHash
        if (!TextUtils.isEmpty(data.userHash) && lastUserHash != data.userHash) {
            AppGlobals.userPre.setUserHash(data.userHash)
            AppGlobals.userPre.setUserHash(data.userHash)
        }

        val idx = data.session_idx
        // A negative session_idx, e.g. -1, leaves the stored session index untouched.
        if (idx >= 0) {
            AppGlobals.appPre.appSessionIndex = idx
        }

        // A null or empty apiToken keeps the previous token, because TextUtils.isEmpty is true for
        // both.
        if (!TextUtils.isEmpty(data.apiToken)) {
            AppGlobals.appPre.apiToken = data.apiToken
        }

        // Unlike the fields above, the referrer is passed on without any check.
        AppGlobals.updateReferrer(data.referrer)
        // Runs last, so anything it reads from the preferences already holds the values written
        // above.
        initUser(true)
    }

    fun setLoginType(loginType: Int) {
        this.loginType = loginType
    }

}
