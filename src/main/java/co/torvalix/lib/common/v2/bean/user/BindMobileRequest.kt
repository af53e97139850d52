/*
 * BindAccountRequest variant carrying mobile country, number and code, all as strings.
 */
package co.torvalix.lib.common.v2.bean.user

data class BindMobileRequest(
    val mobileCountry: String,
    val mobileNumber: String,
    val code: String
) : BindAccountRequest()
