/*
 * Holds mobile number fields; equals and copy ignore initFlag and the linked accounts.
 */
package co.torvalix.lib.common.v2.bean.user

data class LocalUserAccountData(
    var mobileCountry: String = "",
    var mobileNumber: String = ""
) {
    var initFlag = false

    var weChat = ""
    var faceBook = ""
    var google = ""
}
