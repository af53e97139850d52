/*
 * Resolves a hash-named media file to a local path, a downloaded copy or a remote URL, and reports
 * the result through string callbacks. Each public loader picks a file name and a root, "/media"
 * or "/comment", and hands both to loadNetMedia. That method checks the local file in the
 * background. If the file is missing, it either calls downloadNetFile, which fetches the same
 * root-relative path and passes the body to saveNetFile, or it returns a resource URL.
 */
package co.torvalix.lib.common.media.util

import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.net.base.NetServerManage
import co.torvalix.lib.common.v2.tryCatchFinally
import unnamed.ApiClientFactory
import unnamed.AppUrls
import unnamed.ChunkedLogger
import unnamed.MediaFiles
import unnamed.NetFileApi
import java.io.File
import okhttp3.ResponseBody
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class MediaFileUtil {

    companion object {
        private val instance: MediaFileUtil = MediaFileUtil()

        fun getInstance(): MediaFileUtil {
            return instance
        }

        /**
         * Held in the companion, so every lookup, download and save runs through the same task
         * object.
         */
        private var task = CoroutinesTask()
    }

    private val api: NetFileApi = ApiClientFactory.instance.buildRetrofitForBaseUrl(
        NetServerManage.getFallbackServerName()
    ).create(NetFileApi::class.java)

    /**
     * Only the exact root "/media" maps to the primary directory; "/comment" and any other root
     * map to the secondary one, and downloads save through this same mapping.
     */
    private fun getLocalFile(fileName: String, rootName: String): File {
        return if (rootName == "/media") {
            MediaFiles.inPrimaryDir(fileName)
        } else {
            MediaFiles.inSecondaryDir(fileName)
        }
    }

    fun loadAudio(
        hash: String,
        isDownload: Boolean = true,
        successBlock: (String) -> Unit,
        errBlock: (String) -> Unit = { ChunkedLogger.errorDefaultTag("loadNetMedia err ==>$it") }
    ) {
        loadNetMedia(
            MediaFiles.audioFileName(hash),
            "/media", isDownload, successBlock, errBlock
        )
    }

    /**
     * Pairs a track-name file with the "/comment" root, so the local copy lives in the secondary
     * directory and a download requests "/comment/<name>".
     */
    fun loadReadsAudio(
        hash: String,
        isDownload: Boolean = true,
        successBlock: (String) -> Unit,
        errBlock: (String) -> Unit = { ChunkedLogger.errorDefaultTag("loadNetMedia err ==>$it") }
    ) {
        loadNetMedia(
            MediaFiles.audioTrackName(hash),
            "/comment", isDownload, successBlock, errBlock
        )
    }

    fun loadReadsVideo(
        hash: String,
        isDownload: Boolean = true,
        successBlock: (String) -> Unit,
        errBlock: (String) -> Unit = { ChunkedLogger.errorDefaultTag("loadNetMedia err ==>$it") }
    ) {
        loadNetMedia(
            MediaFiles.videoHighFileName(hash),
            "/comment", isDownload, successBlock, errBlock
        )
    }

    fun loadVideo(
        hash: String,
        isDownload: Boolean = true,
        successBlock: (String) -> Unit,
        errBlock: (String) -> Unit = { ChunkedLogger.errorDefaultTag("loadNetMedia err ==>$it") }
    ) {
        loadNetMedia(
            MediaFiles.videoHighTrackName(hash),
            "/media", isDownload, successBlock, errBlock
        )
    }

    private fun loadNetMedia(
        mediaFileName: String,
        mediaRootName: String,
        isDownload: Boolean,
        successBlock: (String) -> Unit,
        errBlock: (String) -> Unit
    ) {
        // Each caller block runs inside tryCatchFinally rather than directly in the task's success
        // and error lambdas.
        val callback = object : Callback {
            override fun onSuccess(path: String) {
                tryCatchFinally { successBlock.invoke(path) }
            }

            override fun onErr(errText: String) {
                tryCatchFinally { errBlock.invoke(errText) }
            }
        }
        task.launchAsyncRequest({
            val mediaFile = getLocalFile(mediaFileName, mediaRootName)
            ChunkedLogger.debug(
                "MediaFileUtil",
                "loadNetMedia mediaFile:${mediaFile.name} \t exists:${mediaFile.exists()} \t length:${mediaFile.length()}"
            )
            // A file of zero or one byte counts as absent. Throwing here is what sends control to
            // the third lambda, the fallback path, instead of the success one.
            if (!mediaFile.exists() || mediaFile.length() <= 1) {
                throw NullPointerException("media($mediaFileName) file no exist ")
            }
            mediaFile.path
        }, {
            callback.onSuccess(it)
        }, {
            // With isDownload false nothing is stored: the caller gets a URL built from the same
            // root-relative path, for example "/media/<name>", instead of a file path.
            if (isDownload) {
                downloadNetFile(mediaFileName, mediaRootName, callback)
            } else {
                AppUrls.getResourceUrl("$mediaRootName/$mediaFileName").also {
                    callback.onSuccess(it)
                }
            }

        })
    }

    interface Callback {
        fun onSuccess(path: String)
        fun onErr(errText: String)
    }

    /**
     * Streams the response body into file on the task; the fourth lambda closes both streams after
     * either outcome, which is why the stream variables sit outside the block.
     */
    private fun saveNetFile(file: File, response: ResponseBody, callback: Callback?) {
        var oStream: OutputStream? = null
        var iStream: InputStream? = null
        val fileName = file.name ?: ""
        task.launchAsyncRequest({
            ChunkedLogger.debug("MediaFileUtil", "saveNetFile start -> fileName")
            val parentFile = file.parentFile
            if (parentFile == null || !parentFile.exists()) {
                file.parentFile!!.mkdirs() // 文件所在目录不存在，新建目录
            }
            oStream = FileOutputStream(file)
            iStream = response.byteStream()
            val buf = ByteArray(8192)
            var len: Int
            // Copies in 8192-byte chunks; read returns -1 at end of stream, and a null stream is
            // treated the same way.
            while ((iStream?.read(buf) ?: -1).also { len = it } != -1) {
                oStream?.write(buf, 0, len)
            }
            return@launchAsyncRequest file.absolutePath
        }, {
            callback?.onSuccess(it)
        }, {
            // Removes a partly written file so a later check in loadNetMedia cannot accept it as
            // complete.
            file.delete()
            callback?.onErr("saveNetFile $fileName err.$it")
        }, {
            // Close failures report distinct codes: -2 and -20 for the input stream, -3 and -30
            // for the output stream, the first of each for IOException.
            try {
                iStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                callback?.onErr("saveNetFile $fileName err -2")
            } catch (e: Throwable) {
                e.printStackTrace()
                callback?.onErr("saveNetFile $fileName err -20")
            }
            try {
                oStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                callback?.onErr("saveNetFile $fileName err -3")
            } catch (e: Throwable) {
                e.printStackTrace()
                callback?.onErr("saveNetFile $fileName err -30")
            }
        })
    }

    private fun downloadNetFile(fileName: String, mediaRootName: String, callback: Callback?, isRetry: Boolean = false) {
        task.launchAsyncRequest({
            ChunkedLogger.debug("MediaFileUtil", "downloadNetFile start -> $mediaRootName/$fileName")
            api.download("$mediaRootName/$fileName")
        }, {
            saveNetFile(getLocalFile(fileName, mediaRootName), it, callback)
        }, {
            // Only TEST builds retry, once, with the same arguments and isRetry set; other builds,
            // or a failed retry, pass the error text to the callback.
            if (AppConfig.appType == AppConfig.AppType.TEST && !isRetry) {
                downloadNetFile(fileName, mediaRootName, callback, true)
            } else {
                callback?.onErr("downloadNetFile $fileName err.$it")
            }
        })
    }
}
