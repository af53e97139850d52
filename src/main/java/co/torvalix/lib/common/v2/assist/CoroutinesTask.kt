/*
 * Runs callbacks on one lazily created scope that uses the Main dispatcher and a SupervisorJob.
 * The helpers cover plain launches, requests moved to the IO dispatcher, delayed runs,
 * producer–consumer loops and network calls whose response code picks success or error. Every
 * helper launches into mTaskScope, so cancel() stops all pending work together, and coroutines
 * launched after it are cancelled at once.
 */
package co.torvalix.lib.common.v2.assist

import co.torvalix.lib.common.v2.bean.common.INetResponse
import co.torvalix.lib.common.v2.util.NetCoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.produce
import unnamed.ToastUtils

/**
 * @description 协程工作类（提供一些通用封装）
 */
class CoroutinesTask {
    /**
     * 封装一个任务，方便取消
     */
    val mTaskScope: CoroutineScope by lazy {
        // SupervisorJob keeps one failing child from cancelling the scope or its siblings, and
        // Main lets callbacks touch the UI.
        CoroutineScope(
            Dispatchers.Main + SupervisorJob()
        )
    }

    fun launch(
        coroutinesBlock: suspend () -> Unit = {},
        errBlock: (Throwable) -> Unit = { throwable -> }
    ) {
        mTaskScope.launch {
            // Catching Throwable also catches CancellationException, so errBlock runs when
            // cancel() interrupts the block.
            try {
                coroutinesBlock.invoke()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                errBlock(throwable)
            }
        }
    }

//--------------------------------异步请求----------------------------------

    /**
     * 启动协程并且执行异步请求
     */
    fun <T> launchAsyncRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (Throwable) -> Unit = { throwable -> },
        finallyBlock: () -> Unit = {}
    ) {
        mTaskScope.launch {
            try {
                // Only requestBlock runs on IO. Its result comes back to Main for successBlock,
                // and an exception thrown by successBlock also reaches errBlock.
                successBlock(withContext(Dispatchers.IO) {
                    return@withContext requestBlock()
                })
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                errBlock(throwable)
            } finally {
                // Runs after success, error or cancellation alike.
                finallyBlock()
            }
        }
    }
//--------------------------------延迟执行----------------------------------

    /**
     * 启动协程延迟执行方法
     */
    fun launchDelayRequest(
        time: Long,
        runBlock: () -> Unit
    ) {
        mTaskScope.launch {
            try {
                // The delay suspends rather than blocks, and runBlock then runs back on Main.
                // Calling cancel() during the wait skips runBlock.
                withContext(Dispatchers.IO) {
                    delay(time)
                }
                runBlock()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

//--------------------------------循环执行----------------------------------

    fun launchLoopRequest(
        produceBlock: suspend () -> Any,
        checkLoopBlock: () -> Boolean,
        consumeBlock: suspend (Any) -> Unit,
        successBlock: () -> Unit = {},
        errBlock: (Throwable) -> Unit = { throwable -> },
        finallyBlock: () -> Unit = {}
    ) {
        mTaskScope.launch {
            try {
                // The default rendezvous channel makes each send wait until consumeEach takes the
                // value. When checkLoopBlock returns false the producer ends and closes the
                // channel, so consumeEach returns and successBlock runs.
                produce<Any> {
                    while (checkLoopBlock.invoke()) {
                        send(produceBlock.invoke())
                    }
                }.consumeEach { consumeBlock.invoke(it) }
                successBlock()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                errBlock(throwable)
            } finally {
                finallyBlock()
            }
        }
    }

//--------------------------------网络请求----------------------------------

    /**
     * 启动协程并且执行网络请求（用失败回调来返回）
     * @param   requestBlock 执行网络请求的闭包
     * @param   successBlock 网络请求成功返回数据的闭包
     * @param   errBlock 网络请求失败返回错误或是请求过程中出现的异常的闭包
     */
    fun launchNetRequest(
        requestBlock: suspend () -> INetResponse,
        successBlock: (INetResponse) -> (Unit) = {},
        errBlock: (String, Int) -> (Unit) = { s, i -> }
    ) {
        // Code 0 goes to successBlock, and any other code goes to errBlock with the message and
        // code. For example, code 1 calls errBlock(msg, 1) and then also shows the toast. An
        // exception is reported and gives errBlock(message, -9), where a null message becomes the
        // text "null".
        NetCoroutineUtils.launchByCoroutine(
            requestBlock,
            successBlock = { response ->
                val netResponse = response as INetResponse
                if (netResponse.getResponseCode() == 0) {
                    successBlock(netResponse)
                } else {
                    errBlock(netResponse.getResponseMsg(), netResponse.getResponseCode())
                    //是否Toast错误信息
                    if (netResponse.getResponseCode() == 1) {
                        ToastUtils.showShort(netResponse.getResponseMsg())
                    }
                }
            },
            errBlock = { throwable ->
                throwable.printStackTrace()
                AppEventUtils.reportException(throwable)
                errBlock(throwable.message.toString(), -9)
            },
            coroutineScope = mTaskScope
        )
    }

    /**
     * Because the scope is lazy, calling this first creates the scope and then cancels it.
     */
    fun cancel() {
        mTaskScope.cancel()
    }

    /**
     * 对外提供任务所在的协程作用域
     */
    fun getScope(): CoroutineScope {
        return mTaskScope
    }

}
