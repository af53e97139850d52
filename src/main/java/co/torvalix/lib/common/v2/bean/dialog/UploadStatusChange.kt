/*
 * Serializable upload status flags; resultData is assigned after construction and equals ignores
 * it.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

data class UploadStatusChange(
    val isUploading: Boolean,
    val isSuccess: Boolean,
) : Serializable {

    var resultData: DialogCreateResultSkipData? = null
}
