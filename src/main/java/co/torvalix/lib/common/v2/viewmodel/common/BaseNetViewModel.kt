/*
 * A base ViewModel that runs requests in viewModelScope and routes each result by its
 * responseCode, where 0 means success and anything else goes to an error callback.
 * launchNetRequest wraps launchCoroutineRequest. Thrown exceptions are mapped to code -9. Unless a
 * caller supplies its own error callback, errors reach onNetRequestErr, which publishes the
 * message through the message LiveData. trailMap is a separate string store keyed by caller-chosen
 * keys.
 */
package co.torvalix.lib.common.v2.viewmodel.common

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.INetResponse
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ChunkedLogger
import unnamed.ToastUtils

/**
 * 网络请求的viewmodel
 *
 */
open class BaseNetViewModel : ViewModel() {
    /**
     * postValue is used on this, so errors can be published from any thread; observers should
     * watch message.
     */
    val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage
    val trailMap = HashMap<String, String>()


    fun putTrailValue(trailKey: String, value: String?) {
        // A null value is stored as "", so a missing key and a null value read back the same way.
        trailMap[trailKey] = value ?: ""
    }

    /**
     * [returnEmpty] 为 true 时返回空字符串，否则返回保存的值（为空时返回 null）
     */
    fun getTrailValue(returnEmpty: Boolean, trailKey: String): String? {
        val value = trailMap[trailKey].orEmpty()

        return if (returnEmpty) {
            ""
        } else {
            value.takeUnless { TextUtils.isEmpty(it) }
        }
    }
    /**
     * 处理请求结果
     *
     * onNetRequestErr
     * [successBlock],
     * [errBlock]
     */
    fun <T> checkNetDataResponse(
        data: NetDataResponse<T>,
        successBlock: (T?) -> Unit = {},
        errBlock: (String, Int) -> Unit = ::onNetRequestErr,
    ) {
        when (data.responseCode) {
            // Success passes data.data through even when it is null, which is why successBlock
            // takes T?.
            0 -> successBlock(data.data)
            else -> errBlock(data.responseMsg, data.responseCode)
        }
    }

    fun isSuccess(data: NetResponse): Boolean {
        // This is the same success rule that checkNetDataResponse and launchNetRequest use.
        return 0 == data.responseCode
    }

    open fun onNetRequestErr(msg: String, code: Int) {
        mutableMessage.postValue(msg)
    }

    inline fun <reified T> makeResponseChangeData(
        lastFlag: Boolean,
        sucFlag: Boolean,
    ): ResponseChangeData<T> = ResponseChangeData(lastFlag, sucFlag)


// ************************协程相关******************************
    /**
     * 在IO线程执行 [requestBlock]，结果交给 [successBlock]，
     * 异常交给 [errBlock]，最后总会调用 [finallyBlock]
     */
    fun <T> launchCoroutineRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (Throwable) -> Unit = {},
        finallyBlock: () -> Unit = {},
    ): Job {
        val job = viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { requestBlock() }
                // successBlock runs back in viewModelScope's context, and anything it throws is
                // caught below and sent to errBlock too.
                successBlock(result)
            } catch (e: CancellationException) {
                // Rethrowing lets cancelRequest or ViewModel clearing stop the coroutine without
                // calling errBlock or reporting the exception.
                throw e
            } catch (e: Throwable) {
                ChunkedLogger.warnDefaultTag("=====launchCoroutineRequest.err->$e")
                e.printStackTrace()
                errBlock(e)
                AppEventUtils.reportException(e)
            } finally {
                // This runs on success, on error and on cancellation.
                finallyBlock()
            }
        }
        return job
    }

    /**
     * 网络请求：responseCode 为 0 时成功，否则交给 [errBlock]；
     * 请求异常时以 -9 作为错误码
     */
    fun <T : INetResponse> launchNetRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (String, Int) -> Unit = ::onNetRequestErr,
    ): Job {
        // For example, responseCode 1 with responseMsg "x" calls errBlock("x", 1) and also shows
        // "x" as a toast. An exception with a null message calls errBlock("null", -9).
        return launchCoroutineRequest(
            requestBlock,
            successBlock = {
                if (it.responseCode == 0) {
                    successBlock(it)
                } else {
                    errBlock(it.responseMsg, it.responseCode)
                    // 错误码为 1 时额外提示错误信息
                    if (it.responseCode == 1) {
                        ToastUtils.show(it.responseMsg)
                    }
                }
            },
            errBlock = {
                it.printStackTrace()
                AppEventUtils.reportException(it)
                errBlock(it.message.toString(), -9)
            },
        )
    }

    fun cancelRequest() {
        // Cancels every request currently running in viewModelScope; any launchCoroutineRequest or
        // launchNetRequest started afterwards runs normally.
        viewModelScope.coroutineContext.cancelChildren()
    }
}
