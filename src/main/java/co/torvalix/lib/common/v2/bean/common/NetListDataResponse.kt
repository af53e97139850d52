/*
 * Extends NetResponse with an optional NetListData payload, which stays null when none is
 * supplied.
 */
package co.torvalix.lib.common.v2.bean.common

data class NetListDataResponse<T>(val data: NetListData<T>? = null) : NetResponse() {
}
