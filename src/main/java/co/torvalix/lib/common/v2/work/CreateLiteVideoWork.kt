/*
 * WorkManager job that rescales the video named by input key file_uri_org into a 540 by 540 padded
 * copy at file_uri_target. It deletes any existing target first. A missing key or a command
 * returning false ends in failure, and a thrown exception turns the result into retry.
 */
package co.torvalix.lib.common.v2.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.torvalix.lib.common.media.util.MediaEncodeUtil
import co.torvalix.lib.common.v2.tryCatchFinally
import java.io.File

/**
 * create a lite video
 */
class CreateLiteVideoWork(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    companion object {}

    override fun doWork(): Result {
        // Stays failure unless the command returns true or the error path sets retry.
        var result: Result = Result.failure()

        // 获取输入参数
        val fileOrgUri = inputData.getString("file_uri_org") // 原始uri

        if (fileOrgUri == null) {
            return result
        }
        val fileTargetOrgUri = inputData.getString("file_uri_target") // 目标 uri
        if (fileTargetOrgUri == null) {
            return result
        }

        val retryBlock = {
            result = Result.retry()
        }

        tryCatchFinally({
            val fileTargetUri = File(fileTargetOrgUri)
            // Clears old output so the encoder writes a fresh file.
            if (fileTargetUri.exists()) {
                fileTargetUri.delete()
            }

            val buildScaleCommand = MediaEncodeUtil.buildScaleCommand(
                inPath = fileOrgUri, outPath = fileTargetOrgUri,
                width = 540, height = 540, pad = true
            )

            val runCommandSync =
                MediaEncodeUtil.runCommandSync(buildScaleCommand)
            if (runCommandSync) {
                result = Result.success()
            }

        }, fun(it: Throwable) {
            retryBlock()
        })



        return result
    }
}
