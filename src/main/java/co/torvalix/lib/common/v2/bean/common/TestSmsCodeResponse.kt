/*
 * Network response that adds a returned SMS code to NetResponse.
 */
package co.torvalix.lib.common.v2.bean.common

data class TestSmsCodeResponse(
    val code: String,
) : NetResponse()
