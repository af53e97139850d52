/*
 * Builds ffmpeg-style command lines that crop one video or scale, crop and join several, and runs
 * each through MediaEncodeUtil, suspending until it ends; it also merges audio files and supplies
 * audio recorders and the record path. launchAsyncTask is the shared runner: it stores the session
 * id in taskId so stopRecord can cancel it, then polls a status flag every 500 ms. taskId is reset
 * to 0 after each run, so stopRecord does nothing between commands.
 */
package co.torvalix.lib.common.media.util

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.tryCatchFinally
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.AppDispatchers
import unnamed.AudioMerger
import unnamed.MediaConfig

object RecordUtil {

  /**
   * Id of the session launchAsyncTask last started, 0 when none; one shared slot, so only the
   * latest command can be cancelled.
   */
  private var taskId: Long = 0

  fun getRecordAudioPath(): String {
    val userHash = AppGlobals.userPre.getUserHash()
    return MediaConfig.recordAudioFile(userHash).absolutePath
  }

  fun createRecorder(): Recorder {
    return AudioRecorder()
  }


  interface Recorder {
    fun getState(): Int
    fun setRecordListener(recordListener: RecordListener)
    fun start(workspace: String)
    fun stop()
  }

  interface RecordListener {

    fun onError(errText: String) {

    }

    fun onStartRecord() {

    }

    fun onSegmentSaved(path: String, duration: Long)
    fun onProgress(path: String, maxAmplitude: Long)
  }


  suspend fun cropVideo(
    videoPath: String,
    outputPath: String,
    width: Int,
    height: Int
  ): Boolean {
    // Picks the larger scale so both sides cover the target, e.g. 1920x1080 to 720x720 gives
    // max(0.375,0.667), scaling to 1280x720 (trunc(x/2)*2 keeps sizes even) before cropping
    // 720x720.
    val initStatus = "max($width/iw,$height/ih)"
    val cmdLine = StringBuffer()
      .append("-i $videoPath -crf 22 ")
      .append("-vf ")
      .append("\"")
      .append("scale=").append("w='trunc(iw*$initStatus/2)*2'")
      .append(":").append("h='trunc(ih*$initStatus/2)*2'")
      .append(",").append("setsar=1:1")
      .append(",").append("crop=$width:$height")
      .append("\"")
      .append(" $outputPath")
      .toString()
    return launchAsyncTask(cmdLine)
  }

  fun deleteFile(path: String) {
    val file = File(path)
    if (file.exists()) {
      file.delete()
    }
  }

  private suspend fun launchAsyncTask(runLine: String): Boolean {
    val result = withContext(AppDispatchers.getDefaultDispatcher()) {
      // 0 = running, 1 = success, -1 = failure, -2 = error
      var taskStatus = 0
      MediaEncodeUtil.runCommandAsync(runLine, {
        taskId = it
      }, {
        taskStatus = if (it) 1 else -1
      }, {
        taskStatus = -2
      })
      // Poll until the command has finished
      var maxCount = taskStatus
      // Suspends with delay instead of blocking, so the default dispatcher thread is free between
      // checks.
      while (maxCount == 0) {
        delay(500)
        maxCount = taskStatus
      }
      // Only status 1 counts as success; -1 and -2 both give false.
      maxCount == 1
    }
    taskId = 0
    return result
  }

  fun stopRecord() {
    if (taskId == 0L) return
    MediaEncodeUtil.cancelSession(taskId)
  }

  fun mergeAudioList(
    fileList: ArrayList<String>,
    outPath: String
  ): Boolean {
    var result = false
    // result becomes true only if merge returns; if it throws, the assignment is skipped.
    tryCatchFinally {
      AudioMerger.merge(fileList, outPath)
      result = true
    }
    return result
  }

  suspend fun mergeVideoList(
    fileList: ArrayList<String>,
    outputPath: String,
    width: Int,
    height: Int
  ): Boolean {
    val inputFiles = StringBuffer()
    val filterComplex = StringBuffer()
    val concatVideosAndAudios = StringBuffer()
    val initStatus = "max($width/iw,$height/ih)"
    (0 until fileList.size).forEach { index: Int ->
      inputFiles.append(" -i ${fileList[index]}")
      // Each input gets its own scale-then-crop chain, labelled video_i, so concat receives frames
      // of one size.
      filterComplex
        .append("[").append("$index:v").append("]")
        .append("scale=")
        .append("w='trunc(iw*$initStatus/2)*2'")
        .append(":").append("h='trunc(ih*$initStatus/2)*2'")
        .append(",").append("setsar=1:1")
        .append("[").append("video_s_$index").append("]")
        .append(";")
        .append("[").append("video_s_$index").append("]")
        .append("crop=$width:$height")
        .append("[").append("video_$index").append("]")
        .append(";")
      // Concat wants video and audio pairs per segment, e.g. [video_0][0:a][video_1][1:a], so
      // every file needs an audio stream.
      concatVideosAndAudios
        .append("[").append("video_$index").append("]")
        .append("[").append("$index:a").append("]")
    }
    // n must equal the number of inputs; the two concat outputs are mapped by label and the video
    // is encoded with libx264.
    val cmd = StringBuffer()
      .append(inputFiles.toString()).append(" -filter_complex")
      .append(" \"")
      .append(filterComplex.toString())
      .append(
        concatVideosAndAudios.toString()
      )
      .append("concat=").append("n=${fileList.size}")
      .append(":").append("v=1")
      .append(":").append("a=1")
      .append("[out_video][out_audio]")
      .append("\"")
      .append(" -map \"[out_video]\"")
      .append(" -map \"[out_audio]\"")
      .append(" -vcodec libx264")
      .append(" -vsync 2")
      .append(" $outputPath")
      .toString()
    return launchAsyncTask(cmd)
  }
}
