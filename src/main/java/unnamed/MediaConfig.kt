package unnamed

import co.torvalix.lib.common.v2.config.TorvalixFile
import java.io.File

/**
 * Files of the read-after recordings: the user's recorded audio / video and the scaled-down ("lite")
 * copy of a video made before upload, all under TorvalixFile.readsVideoDir.
 */
object MediaConfig {

    fun recordAudioFile(userHash: String): File = readsFile("record_$userHash.m4a")

    fun recordVideoFile(userHash: String): File = readsFile("record_$userHash.mp4")

    fun liteVideoFile(name: String): File = readsFile("${name}_lite.mp4")

    private fun readsFile(name: String): File {
        val dir = File(TorvalixFile.readsVideoDir)
        if (!dir.exists()) dir.mkdirs()
        return File(dir, name)
    }
}
