/*
 * Exposes referral state as read-only LiveData backed by private mutable copies. Binding a code
 * goes through the repository and publishes either the returned referrer or an error text. A
 * referrer cached in AppGlobals can be taken over once.
 */
package co.torvalix.lib.common.v2.viewmodel.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import unnamed.PresentRepository

class ReferralViewModel(mAssetsRepository: PresentRepository) : BaseNetViewModel() {

    private val repository: PresentRepository = mAssetsRepository

    private val mutableReferrer = MutableLiveData<SimpleUserNetResponse>()
    val referrer: LiveData<SimpleUserNetResponse> = mutableReferrer

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableError = MutableLiveData<ResponseChangeData<*>>()
    val error: LiveData<ResponseChangeData<*>> = mutableError

    /**
     * 绑定推广码
     */
    fun bindReferralCode(referralCode: String, strict: Boolean) {
        // In strict mode, a code returns silently unless it is 6 to 9 characters from A-Z and 2-9
        // followed by Q, with optional surrounding whitespace; e.g. "ABC234Q" passes and "abc234q"
        // does not. In non-strict mode every code is sent.
        if (!Regex("\\A\\s*([A-Z2-9]{6,9}Q)\\s*\\z").matches(referralCode) && strict) return
        launchNetRequest({ repository.bindReferralUser(referralCode) }, { response ->
            response.data?.run {
                localReferralCode = referralCode
                referrer?.let { mutableReferrer.value = it }
            }
        }, { msg, _ ->
            mutableError.value = makeResponseChangeData<String>(false, false).apply { errText = msg }
        })
    }

    /**
     * 加载推广码绑定用户信息缓存
     */
    fun loadCachedReferrer() {
        mutableReferrer.value = AppGlobals.referrer
        // Clearing the global after copying it means the cached referrer is delivered only once.
        AppGlobals.updateReferrer(null)
    }

    /**
     * 清除推广码绑定用户信息缓存
     */
    fun clearCachedReferrer() {
        mutableReferrer.value = null
        AppGlobals.updateReferrer(null)
    }

    fun setLoading(loading: Boolean) {
        mutableLoading.value = loading
    }
}
