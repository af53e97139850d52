/*
 * Drives a phone verification-code screen: it sends a code, counts down before another send,
 * checks the entered code and picks a dialing country. The country list is read from the local
 * repository once in init. A send request is blocked while one is in flight; success posts a
 * status with tickTime 60000 and starts the countdown timer, whose ticks write into that same
 * status object. Checking a code posts a MessageTokenChanger carrying the token or the error text.
 * onCleared cancels the timer.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.MobileCountryData
import co.torvalix.lib.common.v2.bean.user.MessageStatusChange
import co.torvalix.lib.common.v2.bean.user.MessageTokenChanger
import co.torvalix.lib.common.v2.net.base.NetServerManage
import co.torvalix.lib.common.v2.repository.common.AppLocalDataRepository
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel

import unnamed.TickTimer
import unnamed.VerifyCodeRepository

class MessageCodeViewModel(
    private val msgRepository: VerifyCodeRepository,
    private val localRepository: AppLocalDataRepository
) :
    BaseNetViewModel() {

    /**
     * Set before a send request and cleared when it succeeds or fails, and again in the timer's
     * onFinish.
     */
    private var sending = false
    private var checking = false
    private val mobileCountriesData = MutableLiveData<ArrayList<MobileCountryData>>()
    val mobileCountries: LiveData<ArrayList<MobileCountryData>>
        get() = mobileCountriesData

    private val selectedCountryData = MutableLiveData<MobileCountryData>()
    val selectedCountry: LiveData<MobileCountryData>
        get() = selectedCountryData

    private val messageStatusData = MutableLiveData<MessageStatusChange>()
    val messageStatus: LiveData<MessageStatusChange>
        get() = messageStatusData

    private val tokenChangeData = MutableLiveData<MessageTokenChanger>()

    val tokenChange : LiveData<MessageTokenChanger>
        get() = tokenChangeData

    private var countDownTimer: TickTimer

    /**
     * The country list must be loaded here before loadDefaultMobileCountry reads it.
     */
    init {
        mobileCountriesData.value = localRepository.getMobileCountryList()
        countDownTimer = TickTimer(60000, 1000).apply {
            setListener(object :TickTimer.Listener{
                override fun onTick(l: Long) {
                    // Reuses the current status object and only changes tickTime, so successFlag
                    // and error fields from the last send survive each tick; reassigning the value
                    // makes observers fire.
                    messageStatusData.value = (messageStatusData.value ?: MessageStatusChange(true))
                        .apply {
                            tickTime = l
                        }
                }

                override fun onFinish() {
                    // tickTime 0 tells observers the countdown is over.
                    messageStatusData.value = (messageStatusData.value ?: MessageStatusChange(true))
                        .apply {
                            tickTime = 0
                        }
                    sending = false
                }

            })
        }
    }

    override fun onCleared() {
        // Cancels the timer so it posts no ticks into LiveData after the view model is cleared.
        countDownTimer.cancel()
        super.onCleared()
    }

    /**
     * 发送短信验证码
     */
    @Synchronized
    fun requestSendMsgCode(mobile: String, mobileCountry: String, checkExitFlag: Boolean) {
        // With @Synchronized, this check and the set below are atomic, so two quick taps start
        // only one request.
        if (sending) return
        sending = true
        launchNetRequest({ msgRepository.sendMessageCode(mobile, mobileCountry, checkExitFlag) },
            {
                messageStatusData.value = MessageStatusChange(true)
                    .apply {
                        // 60000 is the same value given to the timer's constructor, so the first
                        // status already shows the full countdown.
                        tickTime = 60000
                    }
                countDownTimer.start()
                sending = false
            }, { msg, code ->
                messageStatusData.value = (messageStatusData.value ?: MessageStatusChange(false))
                    .apply {
                        successFlag = false
                        // duplicateFlag is true only when the code is exactly -402.
                        duplicateFlag = code == -402
                        errText = msg
                    }
                sending = false
            })
    }

    /**
     * 校验短信验证码
     */
    @Synchronized
    fun checkMsgCode(
        mobile: String,
        mobileCountry: String,
        messageCode: String,
        onSuccess: (String) -> Unit = {}
        ) {
        if(checking) return
        checking = true
        launchNetRequest({ msgRepository.checkMessageCode(mobile, mobileCountry, messageCode) },
            {
                tokenChangeData.value = MessageTokenChanger(true).apply {
                    // The token becomes an empty string when data or ownerToken is null, and
                    // onSuccess runs inside apply, so it gets the token before the value is
                    // posted.
                    token = it.data?.ownerToken?:""
                    onSuccess(token)
                }
                checking = false
            }, { msg, code ->
                tokenChangeData.value = MessageTokenChanger (false).apply {
                    errText = msg
                }
                checking = false
            })
    }

    fun selectMobileCountry(data: MobileCountryData) {
        selectedCountryData.value = data
    }

    fun loadDefaultMobileCountry() {
        // An earlier selection, including one from selectMobileCountry, is never overwritten.
        if (selectedCountryData.value != null) return
        val countryList = mobileCountriesData.value ?: arrayListOf()

        // -1 means no saved code; it stays -1 when the saved value is empty.
        var localMobileCode = -1
        tryCatchFinally {
            AppGlobals.userPre.accountMobileCountry.let {
                if (!TextUtils.isEmpty(it)) {
                    localMobileCode = Integer.parseInt(it)
                }
            }
        }
        if (localMobileCode != -1)
            for (country in countryList) {
                if (country.code == localMobileCode) {
                    selectedCountryData.value = country
                    break
                }
            }

        if (selectedCountryData.value != null) return
        // The fallback order is the server override, then the user country, then "cn". For
        // example, an empty override and userCountry "US" select the entry whose country is "us".
        var availableServer = NetServerManage.serverOverride
        if (TextUtils.isEmpty(availableServer))
            availableServer = AppGlobals.userPre.userCountry
        if (TextUtils.isEmpty(availableServer))
            availableServer = "cn"

        for (country in countryList) {
            // The match ignores case, and the first matching entry wins.
            if (availableServer.equals(country.country.lowercase(), true)) {
                selectedCountryData.value = country
                break
            }
        }
    }


}
