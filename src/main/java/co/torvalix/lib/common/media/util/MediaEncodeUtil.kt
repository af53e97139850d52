/*
 * Builds FFmpeg command strings for cutting, scaling and audio extraction, runs them through
 * FFmpeg sessions, and reads video size, duration and frames with MediaMetadataRetriever. The
 * command builders only return text, which callers pass to runCommandAsync or runCommandSync. The
 * async path gives the session id to startBlock and later sends the session outcome through
 * handleSessionFinished to the caller's callbacks. The text-to-number helpers return -1 for empty
 * or unparsed input, and getVideoInfo relies on them for size and duration.
 */
package co.torvalix.lib.common.media.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import co.torvalix.lib.common.v2.bean.media.LocalVideoInfoData
import co.torvalix.lib.common.v2.tryCatchFinally
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.Level
import unnamed.CompletedSession
import unnamed.FFmpegSessions
import unnamed.LogEntry
import unnamed.ChunkedLogger
import unnamed.ResultCodes
import unnamed.SessionStatistics

object MediaEncodeUtil {

    /**
     * Runs on first access to the object, so verbose FFmpeg logging is set before any command
     * runs; a later configureLogging(false) call turns it off.
     */
    init {
        configureLogging(true)
    }

    /**
     * The id passed to startBlock is the value cancelSession expects; on completion
     * handleSessionFinished calls one of finishBlock or errBlock.
     */
    fun runCommandAsync(
        cmdText: String,
        startBlock: (Long) -> Unit,
        finishBlock: (Boolean) -> Unit,
        errBlock: (String) -> Unit,
    ) {

        ChunkedLogger.warnDefaultTag("runCommandAsync==>$cmdText")
        startBlock(
            FFmpegSessions.createSessionFromCommandWithCallbacks(
                cmdText,
                { m -> onFFmpegLog(m) },
                { s -> onFFmpegStatistics(s) },
                { l -> handleSessionFinished(finishBlock, errBlock, l) }).sessionId
        )
    }

    /**
     * Returns true only for a success code; a cancelled session returns false without the error
     * log, and any other failure logs the session and returns false.
     */
    fun runCommandSync(cmdText: String): Boolean {
        ChunkedLogger.error("MediaEncodeUtil", "runCommandSync==>$cmdText")
        val taskSession = FFmpegSessions.createSessionFromCommand(cmdText)
        if (ResultCodes.isSuccess(taskSession.returnCode())) {
            return true
        } else {
            if (!ResultCodes.isCancel(taskSession.returnCode())) {
                ChunkedLogger.errorDefaultTag("cmd err, taskSession=$taskSession")
            }
            return false
        }
    }


    private fun onFFmpegLog(m: LogEntry) {
        ChunkedLogger.error("MediaEncodeUtil", "FFmpeg  log: ${m.message()}")
    }

    private fun onFFmpegStatistics(s: SessionStatistics) {
        ChunkedLogger.error("MediaEncodeUtil", "FFmpeg  statistics: $s")
    }

    fun cancelSession(sessionId: Long) {
        FFmpegSessions.cancelSession(sessionId)
    }


    /**
     * Success calls finishBlock(true) and cancellation calls finishBlock(false), while any other
     * code calls only errBlock, so callers must watch both callbacks to learn that a run ended.
     * The exit summary with the failure trace is logged in every case.
     */
    private fun handleSessionFinished(
        finishBlock: (Boolean) -> Unit,
        errBlock: (String) -> Unit,
        session: CompletedSession,
    ) {
        val state = session.state()
        val returnCode = session.returnCode()
        if (ResultCodes.isSuccess(returnCode)) {
            finishBlock(true)
        } else if (ResultCodes.isCancel(returnCode)) {
            // cancelled
            finishBlock(false)
        } else {
            val ip = "cmd err, returnCode=$returnCode state=$state"
            ChunkedLogger.error("MediaEncodeUtil", ip)
            errBlock(ip)
        }
        val msg = String.format(
            "FFmpeg process exited with state %s and rc %s.%s",
            state,
            returnCode,
            session.failureTrace()
        )
        ChunkedLogger.debug("MediaEncodeUtil", msg)
    }


    /**
     * 截取音视频片段
     */
    fun buildCutCommand(
        inPath: String,
        outPath: String,
        stime: Long,
        duration: Long,
        width: Int,
        height: Int,
        pad: Boolean,
    ): String {
        // Putting -ss and -t before -i makes FFmpeg seek in the input; stime 1500 and duration
        // 3000 give "-ss 1.500 -t 3.000 -i". Scaling is added only when both target sides are
        // positive.
        val sb = StringBuffer()
        sb.append("-ss ").append(formatSeconds(stime)).append(" ")
        sb.append("-t ").append(formatSeconds(duration)).append(" ")
        sb.append("-i \"").append(inPath).append("\" ")
        // 高质量
        sb.append("-crf 22").append(" ")
        if (width > 0 && height > 0) {
            sb.append("-vf").append(" ")
            sb.append("\"")
            sb.append(buildScaleFilter(width, height, pad))
            sb.append("\"").append(" ")
        }
        sb.append(outPath)
        return sb.toString()
    }

    /**
     * 音视频转码
     */
    fun buildScaleCommand(
        inPath: String,
        outPath: String,
        width: Int,
        height: Int,
        pad: Boolean,
    ): String {
        val sb = StringBuffer()
        sb.append("-i \"").append(inPath).append("\" ")
        // 高质量
        sb.append("-crf 22").append(" ")
        // Zero or negative target sides keep the source size and only re-encode with the quality
        // setting.
        if (width > 0 && height > 0) {
            sb.append("-vf").append(" ")
            sb.append("\"")
            sb.append(buildScaleFilter(width, height, pad))
            sb.append("\"").append(" ")
        }
        sb.append(outPath)
        return sb.toString()
    }
    /**
     * Scales both sides by one factor so the aspect ratio holds: with pad the smaller ratio fits
     * the frame inside the target, otherwise the larger ratio covers it. For 1920x1080 into
     * 720x1280 with pad, factor 0.375 gives 720x404, which pad places at x 0, y 438. Without pad,
     * a factor of about 1.185 gives 2274x1280, and crop keeps 720x1280 from the centre.
     * trunc(x/2)*2 rounds each side down to an even number.
     */
    fun buildScaleFilter(width: Int, height: Int, pad: Boolean): String{
        val steps = "${width}/iw,${height}/ih"
        // 使用eval
        val expression = if (pad) "min(${steps})" else "max($steps)"
        val sb = StringBuffer()
        sb.append("scale=")
            .append("w='")
            .append("trunc(")
            .append("iw*${expression}")
            .append("/2)*2'")
            .append(":")
            .append("h='")
            .append("trunc(")
            .append("ih*${expression}")
            .append("/2)*2'")
            .append(",")
            .append("setsar=1:1,")

        // setsar=1:1 before this makes pixels square, so the padded or cropped size is also the
        // displayed size.
        if (pad) {
            val padFilter = "pad=${width}:${height}:((${width}-iw)/2):((${height}-ih)/2)"
            sb.append(padFilter)
        } else {
            val cropFilter = "crop=${width}:${height}"
            sb.append(cropFilter)
        }
        return sb.toString()
    }

    /**
     * 音频提取
     */
    fun buildAudioExtractCommand(inPath: String, outPath: String): String {
        val sb = StringBuffer()
        sb.append("-i \"").append(inPath).append("\" ")
        // 单声道
        sb.append("-ac 1").append(" ")
        // 采样率
        sb.append("-ar 16000").append(" ")
        sb.append(outPath)
        return sb.toString()
    }

    /**
     * 毫秒转字符串
     */
    fun formatSeconds(duration: Long): String? {
        return ("" + duration / 1000 + "." + (duration % 1000).toString().padStart(3, '0'))
    }

    fun getVideoInfo(path: String): LocalVideoInfoData? {
        // Stays null unless the block reaches the assignment below.
        var result: LocalVideoInfoData? = null
        tryCatchFinally {
            var mediaMetadataRetriever: MediaMetadataRetriever?
            mediaMetadataRetriever = MediaMetadataRetriever()
            try {
            mediaMetadataRetriever.setDataSource(path)
            val duration = mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )
            val width = mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
            )
            val height = mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
            )
            val rotation = mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
            ) ?: ""
            val actualWidth = convertIntText(width)
            val actualHeight = convertIntText(height)
            // A "90" or "270" rotation swaps the stored sides, so 1920x1080 becomes 1080x1920. Any
            // other value, including a missing one, reports the stored size. Unreadable sizes
            // count as -1.
            result = LocalVideoInfoData(path).apply {
                this.width = (
                    when (rotation) {
                        "90", "270" -> {
                            actualHeight
                        }

                        else -> {
                            actualWidth
                        }
                    }
                )
                this.height = (
                    when (rotation) {
                        "90", "270" -> {

                            actualWidth
                        }

                        else -> {
                            actualHeight
                        }
                    }
                )
                this.duration = convertLongText(duration)
            }
            } finally {
                // Releasing in finally frees the retriever even when reading metadata throws.
                mediaMetadataRetriever?.release()
            }
        }
        return result
    }

    fun getVideoImage(
        path: String,
        time: Long,
        smallFlag: Boolean = false,
    ): Bitmap? {
        var result: Bitmap? = null
        // An empty path returns null before any retriever is created.
        if (TextUtils.isEmpty(path)) return null
        tryCatchFinally {
            var mediaMetadataRetriever: MediaMetadataRetriever?
            mediaMetadataRetriever = MediaMetadataRetriever()
            try {
            // OPTION_CLOSEST below returns the frame nearest the requested time, not only the
            // nearest key frame.
            mediaMetadataRetriever.setDataSource(path)
            // milliseconds to microseconds
            val frame = mediaMetadataRetriever.getFrameAtTime(
                time * 1000,
                MediaMetadataRetriever.OPTION_CLOSEST
            )
            // With smallFlag, a 1920x1080 frame becomes 240x135, and the full frame is recycled
            // because only the scaled copy is returned.
            if (smallFlag) {
                // an eighth of the original size
                result = Bitmap.createScaledBitmap(
                    frame!!,
                    frame.width / 8,
                    frame.height / 8,
                    false
                )
                frame.recycle()
            } else {
                result = frame
            }
            } finally {
                mediaMetadataRetriever?.release()
            }
        }
        return result
    }

    /**
     * Returns -1 for null or empty text and keeps -1 unless parsing completes; "1500" gives 1500.
     */
    fun convertLongText(text: String?): Long {
        var result = -1L
        if (TextUtils.isEmpty(text)) {
            return result
        }
        tryCatchFinally {
            result = text!!.toLong()
        }
        return result
    }

    /**
     * Same rule as convertLongText, for Int values.
     */
    fun convertIntText(text: String?): Int {
        var result = -1
        if (TextUtils.isEmpty(text)) {
            return result
        }
        tryCatchFinally {
            result = Integer.parseInt(text!!)
        }
        return result
    }

    /**
     * Reads seconds text and returns milliseconds, dropping any fraction of a millisecond: "12.5"
     * gives 12500, and empty text gives -1.
     */
    fun convertDurationText(durationText: String?): Long {
        var result = -1L
        if (TextUtils.isEmpty(durationText)) {
            return result
        }
        tryCatchFinally {
            result = (durationText!!.toDouble() * 1000).toLong()
        }
        return result
    }

    /**
     * true selects verbose FFmpeg logs and false silences them.
     */
    fun configureLogging(debug: Boolean) {
        val targetLevel = if (debug) Level.AV_LOG_VERBOSE else Level.AV_LOG_QUIET
        FFmpegKitConfig.setLogLevel(targetLevel)
    }


}
