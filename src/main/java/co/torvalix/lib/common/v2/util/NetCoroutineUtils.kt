/*
 * Runs a suspend task on the default app dispatcher inside a scope the caller gives, then hands
 * its result, any error and the end of the run to plain callbacks.
 */
package co.torvalix.lib.common.v2.util

import co.torvalix.lib.common.v2.assist.AppEventUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDispatchers
import unnamed.ChunkedLogger

object NetCoroutineUtils {

    /**
     * 启动协程
     *
     * @param requestBlock 后台要执行的任务
     * @param successBlock 成功回调，参数为任务结果
     * @param errBlock 异常回调
     * @param finallyBlock 结束后回调
     * @param coroutineScope CoroutineScope
     */
    fun launchByCoroutine(
        requestBlock: suspend () -> Any?,
        successBlock: (Any?) -> Unit = {},
        errBlock: (Throwable) -> Unit = {},
        finallyBlock: () -> Unit = {},
        coroutineScope: CoroutineScope,
    ) {
        coroutineScope.launch {
            var requested = false
            try {
                withContext(AppDispatchers.getDefaultDispatcher()) {
                    requestBlock()
                }.also { data ->
                    requested = true
                    successBlock(data)
                }
            } catch (err: Throwable) {
                // Cancellation is rethrown so the coroutine ends as cancelled: it is not logged,
                // errBlock is not called and it is not reported, but finallyBlock still runs.
                if (err is CancellationException) throw err
                ChunkedLogger.warnDefaultTag("=====launchCoroutineRequest.err->$err")
                err.printStackTrace()
                // requested becomes true only after requestBlock has returned, so an exception
                // thrown by successBlock is logged and reported but never passed to errBlock.
                if (!requested) errBlock(err)
                AppEventUtils.reportException(err)
            } finally {
                finallyBlock()
            }
        }
    }

}
