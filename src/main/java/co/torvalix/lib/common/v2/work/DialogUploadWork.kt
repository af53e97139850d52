/*
 * WorkManager job that uploads the file at input key file_uri with the tus resumable protocol, to
 * the endpoint resolved from target_server_name. doWork validates the input and calls uploadFile.
 * uploadFile builds a client whose upload URLs persist in the tus preferences, so an interrupted
 * upload can resume. UploadTask then sends the file in 1 MiB chunks through the TusExecutor
 * attempt loop. Start, failure and completion are reported to TusPointManage.
 */
package co.torvalix.lib.common.v2.work

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.assist.dialog.TusPointManage
import io.tus.android.client.TusPreferencesURLStore
import io.tus.java.client.TusClient
import io.tus.java.client.TusExecutor
import io.tus.java.client.TusUpload
import io.tus.java.client.TusUploader
import java.io.File
import java.net.URL
import unnamed.AppUrls
import unnamed.Logger2

/**
 * 文件上传
 */
class DialogUploadWork(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    companion object {
        /**
         * Created once from the global context; the store given to enableResuming keeps upload
         * URLs here across worker runs.
         */
        val prefs: SharedPreferences =
            AppGlobals.gContext.getSharedPreferences("tus", Context.MODE_PRIVATE)
    }

    // 执行文件上传
    fun uploadFile(filePath: String, serverName: String) {
        // An empty path or a missing file returns silently, so doWork still reports success for
        // it.
        if (TextUtils.isEmpty(filePath)) {
            return
        }

        // 读取文件
        val file = File(filePath)
        if (!file.exists()) {
            return
        }

        val client = TusClient()

        val uploadUrl = AppUrls.getTusUploadUrl(serverName)

        client.uploadCreationURL = URL(uploadUrl)

        client.enableResuming(TusPreferencesURLStore(prefs))

        // Create source from a file
        val source = TusUpload(file)

        TusPointManage.trackTusUpload(uploadUrl, filePath)

        Logger2.instance.warnDefaultTag("===========Starting upload..." + filePath)

        // Upload the file
        UploadTask(client, source, filePath, uploadUrl).makeAttempts()
    }

    /**
     * makeAttempts from TusExecutor runs makeAttempt and repeats it after some failures, and
     * resumeOrCreateUpload then continues from the server's offset instead of byte zero.
     */
    class UploadTask(
        private val client: TusClient,
        private val source: TusUpload,
        private val filePath: String,
        private val uploadUrl: String
    ) : TusExecutor() {
        override fun makeAttempt() {
            val uploader: TusUploader = client.resumeOrCreateUpload(source)

            // Set the chunk size
            uploader.chunkSize = 1 * 1024 * 1024

            // Progress is logged before each chunk, so the first value reflects a resumed offset.
            // For example, 3 MiB done of 10 MiB logs 30. An empty file logs 100 to avoid dividing
            // by zero, and uploadChunk returns -1 once all bytes are sent.
            do {
                // Calculate the progress percentage
                val totalBytes = source.size
                val uploadedBytes = uploader.offset
                val progress = if (totalBytes > 0) uploadedBytes * 100 / totalBytes else 100L
                Logger2.instance.errorDefaultTag("===========Upload at $progress ..." + filePath)
            } while (uploader.uploadChunk() > -1)


            uploader.finish()
            Logger2.instance.warnDefaultTag("===========Upload finished..." + filePath)
            val upload = uploader.uploadURL
            Logger2.instance.warnDefaultTag("===========$upload..." + filePath)

            // Reached only if the loop and uploader.finish() return without throwing.
            TusPointManage.trackTusUploadResult(uploadUrl, filePath, true)
        }
    }

    override fun doWork(): Result {
        var result: Result = Result.failure()
        TusPointManage.trackWorkStart(
            inputData.getString("target_server_name") ?: "",
            inputData.getString("file_uri") ?: ""
        )

        // 获取输入参数
        val fileOrgUri = inputData.getString("file_uri") // 原始uri

        if (fileOrgUri == null) {
            return result
        }

        val targetServerName = inputData.getString("target_server_name")
        if (targetServerName == null) {
            return result
        }

        // Any exception escaping the upload, including after TusExecutor stops repeating, is
        // reported and becomes retry, so WorkManager reruns the whole job.
        tryCatchFinally({
            uploadFile(fileOrgUri, targetServerName)
            result = Result.success()
        }, fun(it: Throwable) {
            TusPointManage.trackWorkFailure(
                name = inputData.getString("target_server_name") ?: "",
                filePath = inputData.getString("file_uri") ?: "",
                errorText = it.toString()
            )

            result = Result.retry()
        })




        return result
    }
}
