/*
 * Groups three integer settings with a main and a bold message string.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class ShareReadAfterActionRequest(
    val customMedia: Int,
    val showOrgDialog: Int,
    val showOrgUser: Int,
    val messageMain: String,
    val messageBold: String
)
