/*
 * Success and loading flags are fixed at construction; the payload and error text are set later.
 */
package co.torvalix.lib.common.v2.bean.common

//数据或异常
data class ResponseChangeData<T>(
    val isSuccess: Boolean,
    val isLoading: Boolean//加载中
) {
    /**
     * Stays null until assigned, and equals ignores it.
     */
    var response: T? = null
    var errText = ""
}
