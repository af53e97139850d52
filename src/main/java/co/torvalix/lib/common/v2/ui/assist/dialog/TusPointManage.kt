/*
 * Reports each stage of a tus file upload as a check point under the tus group. Each request's
 * first value names the stage, and its payload carries the file name and details for that stage.
 * Start, prepare, upload start and upload finish skip any file that isJpgFile accepts, while
 * cancel and failure report every file. The object keeps no state between calls.
 */
package co.torvalix.lib.common.v2.ui.assist.dialog

import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.AppParamsCheckPointRequest
import co.torvalix.lib.common.v2.bean.dialog.UploadFilePointRequest
import co.torvalix.lib.common.v2.bean.dialog.UploadResultPointRequest
import co.torvalix.lib.common.v2.bean.dialog.UploadWorkPointRequest
import co.torvalix.lib.common.v2.runAction
import java.io.File
import java.util.Locale
import co.torvalix.china.BuildConfig

object TusPointManage {

    /**
     * Only the last path segment is tested, and case is ignored. For example, /a/Photo.JPG becomes
     * photo.jpg and returns true, while /a/b.jpeg returns false. The test is on the bare suffix,
     * not on a dot-separated extension.
     */
    private fun isJpgFile(filePath: String): Boolean {
        val fileName = File(filePath).name.lowercase(Locale.ROOT)
        return fileName.endsWith("jpg")
    }

    fun trackWorkCancel(workTag: String) {
        runAction {
            // Only the tag is sent, with no file name or server name.
            val params = AppParamsCheckPointRequest("tus_work_cancel", workTag)
            AppEventUtils.trackNetPoint("tus", params)
        }
    }

    fun trackWorkStart(name: String, filePath: String) {
        runAction {
            if (isJpgFile(filePath)) return@runAction
            val fileName = File(filePath).name
            val extra = UploadWorkPointRequest(fileName)
            extra.serverName = name
            val params = AppParamsCheckPointRequest("tus_work_start", extra)
            AppEventUtils.trackNetPoint("tus", params)
        }
    }

    fun trackWorkPrepare(name: String, filePath: String, workTag: String) {
        runAction {
            if (isJpgFile(filePath)) return@runAction
            val fileName = File(filePath).name
            val extra = UploadWorkPointRequest(fileName)
            extra.serverName = name
            extra.workTag = workTag
            val params = AppParamsCheckPointRequest("tus_work_prepare", extra)
            AppEventUtils.trackNetPoint("tus", params)
        }
    }

    /**
     * Failures are reported for every file, jpg files included, so a jpg failure can appear with
     * no matching start or prepare event.
     */
    fun trackWorkFailure(name: String, filePath: String, errorText: String) {
        runAction {
            val fileName = File(filePath).name
            val extra = UploadWorkPointRequest(fileName)
            extra.serverName = name
            extra.msg = errorText
            val params = AppParamsCheckPointRequest("tus_work_failure", extra)
            AppEventUtils.trackNetPoint("tus", params)
        }
    }

    fun trackTusUpload(url: String, filePath: String) {
        runAction {
            if (isJpgFile(filePath)) return@runAction
            val file = File(filePath)
            val fileName = file.name
            val extra = UploadFilePointRequest(fileName)
            extra.uploadUrl = url
            // File.length returns 0 when the file does not exist, so a missing file is reported
            // with size 0 rather than stopping the event.
            extra.fileSize = file.length()
            // the value is read but not attached to the request
            BuildConfig.VERSION_NAME
            val params = AppParamsCheckPointRequest("tus_upload_start", extra)
            AppEventUtils.trackNetPoint("tus", params)
        }
    }

    fun trackTusUploadResult(url: String, filePath: String, successFlag: Boolean) {
        runAction {
            if (isJpgFile(filePath)) return@runAction
            val fileName = File(filePath).name
            val extra = UploadResultPointRequest(fileName)
            extra.uploadUrl = url
            // The result is sent as 1 for success and 0 otherwise.
            extra.success = if (successFlag) 1 else 0
            val params = AppParamsCheckPointRequest("tus_upload_finish", extra)
            AppEventUtils.trackNetPoint("tus", params)
        }
    }
}
