/*
 * Only channel and account count in equals, hashCode and copy; the body fields stay mutable, with
 * bankno defaulting to -1.
 */
package co.torvalix.lib.common.v2.bean.user

data class WithdrawAccountNetResponse(
    val channel: Int,
    val account: String = ""
) {
    var currency: String = ""
    var bankno: Int = -1
    var name: String = ""
    var regNo: String = ""
}
