package co.torvalix.lib.common.v2.viewmodel.common

import co.torvalix.lib.common.v2.AppGlobals
import unnamed.AdminRepository
import unnamed.VerifyCodeRepository
import kotlin.random.Random

/**
 * The test build's admin page (AdminFragment). Every tool acts on the signed-in user through the
 * server's admin calls and reports back only when the server accepted it.
 */
class AdminViewModel(
    private val mRepository: AdminRepository,
    private val mCodeRepository: VerifyCodeRepository
) : BaseNetViewModel() {

    private val userHash: String get() = AppGlobals.userPre.userHash

    /**
     * A new random mainland number: a sign-in code is sent to it, then onLogin gets the number, its
     * country and the code known here (none: the code goes to the number's phone, so the sign-in
     * succeeds only where the server accepts it).
     */
    fun login(onLogin: (phone: String, mobileCountry: String, messageCode: String) -> Unit) {
        val phone = "1" + (1..10).joinToString("") { Random.nextInt(10).toString() }
        launchNetRequest({ mCodeRepository.sendMessageCode(COUNTRY, phone, false) }, {
            onLogin(phone, COUNTRY, "")
        })
    }

    fun clearCallLimit(onSuccess: () -> Unit) =
        launchNetRequest({ mRepository.clearCallLimit(userHash) }, { onSuccess() })

    fun vipClear(onSuccess: () -> Unit) =
        launchNetRequest({ mRepository.setVip(userHash, 0) }, { onSuccess() })

    fun vipOpen(onSuccess: () -> Unit) =
        launchNetRequest({ mRepository.setVip(userHash, 99) }, { onSuccess() })

    fun clearCall(onSuccess: () -> Unit) =
        launchNetRequest({ mRepository.clearCaptainCall(userHash) }, { onSuccess() })

    /** 100,000 points, as the admin button says. */
    fun pointCreate(onSuccess: () -> Unit) =
        launchNetRequest({ mRepository.createPoint(userHash, 100000) }, { onSuccess() })

    companion object {
        private const val COUNTRY = "86"
    }
}
