/*
 * Runs suspend requests on a background dispatcher from an AndroidViewModel and routes the results
 * to callbacks. launchNetRequest builds on launchCoroutineRequest and sends both nonzero response
 * codes and thrown errors (as code -9) to an error callback, whose default posts the message to
 * the message LiveData.
 */
package co.torvalix.lib.common.v2.viewmodel.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.INetResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDispatchers
import unnamed.Logger2
import unnamed.ToastUtils

/**
 * 基础的viewModel
 */
open class BaseAndroidNetViewModel(context: Application) : AndroidViewModel(context) {

    val app: Application = context

    /**
     * Only onNetRequestErr writes here, and postValue lets it be called from any thread.
     */
    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    val params: HashMap<Any, Any?> = HashMap()

    /**
     * 使用协程执行异步请求
     */
    fun <T> launchCoroutineRequest(
        requestBlock: suspend () -> T,//挂起，不影响线程
        successBlock: (T) -> Unit = {},
        errBlock: (Throwable) -> Unit = {},
        finallyBlock: () -> Unit = {}
    ) {
        // The job is cancelled when the ViewModel is cleared, and the callbacks run on
        // viewModelScope's dispatcher, not the request's.
        viewModelScope.launch {
            try {
                val result = withContext(AppDispatchers.defaultDispatcher) {
                    requestBlock()//挂起，不影响线程
                }
                successBlock(result)
            } catch (e: Throwable) {
                Logger2.warnDefaultTag("=====launchCoroutineRequest.err->" + e)
                e.printStackTrace()
                errBlock(e)
                AppEventUtils.reportException(e)
            } finally {
                finallyBlock()
            }
        }
    }

    /**
     * 返回 NetResponse,INetListResponse || NetData
     */
    fun <N : INetResponse> launchNetRequest(
        requestBlock: suspend () -> N,
        successBlock: (N) -> Unit = {},
        errBlock: (String, Int) -> Unit = ::onNetRequestErr
    ) {
        launchCoroutineRequest(
            requestBlock = requestBlock,
            successBlock = {
                if (it.responseCode == 0) {
                    // Code 0 is success; code 1 calls errBlock and then toasts responseMsg, and
                    // any other code only calls errBlock.
                    successBlock(it);
                } else {
                    errBlock(it.responseMsg, it.responseCode);
                    if (it.responseCode == 1)
                        ToastUtils.showToast(it.responseMsg)
                }
            },
            errBlock = {
                it.printStackTrace()
                AppEventUtils.reportException(it)
                errBlock(it.message.toString(), -9)
            },
        )
    }

    /**
     * 网络请求失败时发布错误信息
     */
    open fun onNetRequestErr(msg: String, code: Int) {
        // Ignores the code; subclasses may override this to use it.
        mutableMessage.postValue(msg)
    }
}
