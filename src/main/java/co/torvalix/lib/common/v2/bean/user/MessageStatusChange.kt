/*
 * Status result whose equality checks successFlag alone, ignoring the duplicate, tick and error
 * fields.
 */
package co.torvalix.lib.common.v2.bean.user

data class MessageStatusChange(
    var successFlag: Boolean
) {
    var duplicateFlag = false
    var tickTime = 0L
    var errText = ""
}
