/*
 * NetResponse subclass carrying an optional payload of type T, null by default.
 */
package co.torvalix.lib.common.v2.bean.common

data class NetDataResponse<T>(
    val data: T? = null
) : NetResponse()
