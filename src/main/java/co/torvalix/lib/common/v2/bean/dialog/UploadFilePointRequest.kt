/*
 * Request naming an upload file; fileSize stays -1 and uploadUrl empty until assigned.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class UploadFilePointRequest(
    val fileName: String,
) {
    var fileSize: Long = -1

    var uploadUrl: String = ""
}
