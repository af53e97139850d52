/*
 * Immutable mobile number request with a checksum; checkExisting defaults to zero when omitted.
 */
package co.torvalix.lib.common.v2.bean.user

data class MessageCodeRequest(
    val mobileCountry: String,
    val mobileNumber: String,
    val checksum: String,
    val checkExisting: Int = 0
)
