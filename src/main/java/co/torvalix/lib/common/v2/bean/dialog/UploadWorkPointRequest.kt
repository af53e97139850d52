/*
 * Request for fileName whose workTag, msg and serverName all default to empty strings.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class UploadWorkPointRequest(
    val fileName: String,
) {
    var workTag = ""
    var msg = ""
    var serverName: String = ""
}
