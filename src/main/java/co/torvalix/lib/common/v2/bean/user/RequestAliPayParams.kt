/*
 * Wraps a single required url string as the request parameters.
 */
package co.torvalix.lib.common.v2.bean.user

data class RequestAliPayParams(
    val url: String
)
