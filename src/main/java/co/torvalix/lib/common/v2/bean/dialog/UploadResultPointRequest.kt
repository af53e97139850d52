/*
 * Reports an upload result for fileName; success stays -1 until a caller sets it.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class UploadResultPointRequest(
    val fileName: String,
) {
    var uploadUrl: String = ""
    var success = -1
}
