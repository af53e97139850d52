package co.torvalix

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import org.bytedeco.javacpp.Loader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/** The FFmpeg programs that org.bytedeco:ffmpeg serves, for tests that make a microphone's or camera's file or read an upload. */
object MediaPrograms {
    private fun run(program: Class<*>, args: List<String>): String {
        val path = Loader.load(program)
        val builder = ProcessBuilder(listOf(path) + args).redirectErrorStream(true)
        builder.environment()["LD_LIBRARY_PATH"] = File(path).parent
        val process = builder.start()
        process.outputStream.close()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { output }
        return output
    }

    /** Runs ffmpeg with [args] (quiet, overwriting), failing on a non-zero return code. */
    fun ffmpeg(vararg args: String) = run(org.bytedeco.ffmpeg.ffmpeg::class.java, listOf("-v", "error", "-y") + args)

    /** [file]'s mean volume in dB, as ffmpeg's volumedetect filter measures it. */
    fun meanVolume(file: File): Double = Regex("mean_volume: (-?[0-9.]+) dB")
        .find(run(org.bytedeco.ffmpeg.ffmpeg::class.java, listOf("-i", file.absolutePath, "-af", "volumedetect", "-f", "null", "-")))!!
        .groupValues[1].toDouble()

    /** The width x height of [file]'s first video stream, as ffprobe reads it ("1080x1080"). */
    fun videoSize(file: File): String = run(org.bytedeco.ffmpeg.ffprobe::class.java, listOf("-v", "error",
        "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=s=x:p=0", file.absolutePath)).trim()

    /** [file]'s length in milliseconds, as ffprobe reads it. */
    fun durationMillis(file: File): Long = (run(org.bytedeco.ffmpeg.ffprobe::class.java, listOf("-v", "error",
        "-show_entries", "format=duration", "-of", "csv=p=0", file.absolutePath)).trim().toDouble() * 1000).toLong()
}

/**
 * The device's media retriever, for a test that takes a video's size, length or frames: it reads the real file with
 * the served programs (a test's @Config(shadows) names it in place of Robolectric's, which knows no file).
 */
@Implements(MediaMetadataRetriever::class)
class FfmpegMediaRetriever {
    private var path = ""

    @Implementation
    fun setDataSource(path: String) {
        this.path = path
    }

    @Implementation
    fun extractMetadata(key: Int): String? = when (key) {
        MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH -> MediaPrograms.videoSize(File(path)).substringBefore("x")
        MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT -> MediaPrograms.videoSize(File(path)).substringAfter("x")
        MediaMetadataRetriever.METADATA_KEY_DURATION -> MediaPrograms.durationMillis(File(path)).toString()
        else -> null
    }

    @Implementation
    fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? {
        val frame = File.createTempFile("frame", ".png")
        MediaPrograms.ffmpeg("-ss", (timeUs / 1e6).toString(), "-i", path, "-frames:v", "1", frame.absolutePath)
        return BitmapFactory.decodeFile(frame.absolutePath).also { frame.delete() }
    }
}
