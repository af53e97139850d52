/*
 * Records microphone audio to an AAC/MPEG-4 file, then on stop boosts its volume into a separate
 * output file and reports the result. start writes to a raw path derived from the requested one
 * and launches a coroutine loop. The loop turns the recorder's peak amplitude into a 0-100 level,
 * exposed by getState, and reports progress. stop releases the recorder, runs the gain command,
 * reports the saved segment, and deletes the raw file only if conversion succeeded. The recording
 * flag ties these together: it gates stop, the amplitude reading and the progress callbacks.
 */
package co.torvalix.lib.common.media.util

import android.media.MediaRecorder
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import java.io.File
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay

//音频录制工具
class AudioRecorder : RecordUtil.Recorder {
    private var recordListener: RecordUtil.RecordListener? = null
    private var startTime = 0L
    private var volume: Int = 0// 音量大小范围在 0-100
    override fun getState(): Int = volume
    private var recording: Boolean = false

    private var mediaRecorder: MediaRecorder? = null
    private var outputPath = ""// 录音音频 输出 路径
    private var rawPath = ""// 录音音频 原始 路径

    override fun stop() {
        // Makes repeated stop calls, or stop without a successful start, a no-op.
        if (recording == false) return
        recording = false
        // Stop, reset and release are each wrapped separately, so a failure in one does not skip
        // the others.
        tryCatchFinally({mediaRecorder?.stop()})
        tryCatchFinally({mediaRecorder?.reset()})
        tryCatchFinally({ mediaRecorder?.release()})
        mediaRecorder = null

        // 音量增益处理
        val commandBuffer = StringBuffer()
        // Applies a 15 dB gain to the raw recording and writes the result to outputPath. The raw
        // file is deleted once the conversion succeeds; otherwise the raw file is reported instead.
        commandBuffer.append("-i $rawPath ")
        commandBuffer.append("-af volume=15dB ")
        commandBuffer.append(outputPath)
        var converted = false
        // converted stays false if the command throws, so the listener then receives the
        // unprocessed raw file.
        tryCatchFinally({ converted = MediaEncodeUtil.runCommandSync(commandBuffer.toString())})

        // Elapsed time from start to stop, for example start at 1000 ms and stop at 6500 ms gives
        // 5500 ms.
        val duration = System.currentTimeMillis() - startTime
        recordListener?.onSegmentSaved(if (converted) outputPath else rawPath, duration)
        outputPath = ""

        // 删除 原始 音频
        if (converted) tryCatchFinally({File(rawPath).let {
            if (it.exists()) it.delete()
        }})
    }

    override fun start(path: String) {
        tryCatchFinally({
            outputPath = path //录音文件保存的地址
            // For a path of /a/rec.m4a the raw file is /a/rec.m4a_o.m4a, so raw and output never
            // share a file.
            rawPath = "${path}_o.m4a"//录音文件保存的地址
            createRecorder()
            // The output file must be set after source, format and encoder, and before prepare,
            // for MediaRecorder to accept it.
            mediaRecorder?.setOutputFile(rawPath)
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            startTime = System.currentTimeMillis()
            recording = true

            //开始更新音量
            startVoiceChange()
            recordListener?.onStartRecord() }
        ,{
            // On any failure the recorder is discarded, so the next start builds a new one through
            // createRecorder.
            recording = false
            tryCatchFinally({ mediaRecorder?.reset()})
            tryCatchFinally({ mediaRecorder?.release()})
            mediaRecorder = null
            recordListener?.onError("start err")
        })
    }

    private fun createRecorder() {
        // Reuses an existing recorder. stop and the start failure path both null the field, so a
        // new instance is normally built here.
        if (mediaRecorder != null) return
        // 建立录制机的实例
        mediaRecorder = MediaRecorder().apply {
            // 音频来源 VOICE_COMMUNICATION 该类型针对语音通信进行了调整
            setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(44100)
            setAudioChannels(1)
            setAudioEncodingBitRate(96000)
        }
    }

    private fun startVoiceChange() {
        val task = CoroutinesTask()
        // 根据分贝计算音量
        task.launchLoopRequest({
            // Reads 0 when not recording; log10(0) is negative infinity, which converts to a very
            // negative Int and is then clamped to 0.
            val maxAmplitude = if (recording && mediaRecorder != null) mediaRecorder?.maxAmplitude ?: 0 else 0
            (10 * log10(maxAmplitude.toDouble())).toInt()
        }, { mediaRecorder != null }, { r ->
                //音量大小范围在 0-100
                this.volume = min(max(r as Int, 0), 100)

                val duration = System.currentTimeMillis() - startTime
                // Progress reports outputPath, the final target, although audio is being written
                // to rawPath.
                if (recording && recordListener != null) recordListener!!.onProgress(outputPath, duration)

                //适当调整一波 不然就太快了
                delay(500L)
            })
    }

    override fun setRecordListener(listener: RecordUtil.RecordListener) {
        this.recordListener = listener
    }
}
