/*
 * Token result; equality considers successFlag only, not token or errText.
 */
package co.torvalix.lib.common.v2.bean.user

data class MessageTokenChanger(
    val successFlag: Boolean
) {
    var token = ""
    var errText = ""
}
