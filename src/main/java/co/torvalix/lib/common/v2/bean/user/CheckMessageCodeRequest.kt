/*
 * Immutable holder of three required strings, compared by value through generated equals.
 */
package co.torvalix.lib.common.v2.bean.user

data class CheckMessageCodeRequest (
    val mobileCountry: String,
    val mobileNumber: String,
    val code: String
)
