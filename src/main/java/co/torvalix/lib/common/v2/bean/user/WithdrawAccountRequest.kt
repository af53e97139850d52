/*
 * Only ownerToken, channel and account count in equals and copy; bankno, name and regNo are set
 * afterwards.
 */
package co.torvalix.lib.common.v2.bean.user

data class WithdrawAccountRequest(
    val ownerToken: String,
    val channel: Int,
    val account: String
) {
    var bankno: Int = -1
    var name: String = ""
    var regNo: String = ""
}
