/*
 * Names the app's preference files and lays out log and media cache folders under the app's
 * internal files directory. Crash logs are written as one file per name into run_log and read back
 * as a map from path to text. The three media folders plus AppPaths.cache make up the cache that
 * totalCacheSize measures and clearCacheFile deletes.
 */
package co.torvalix.lib.common.v2.config

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.util.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import unnamed.AppPaths

object TorvalixFile {

    const val PREFERENCE_FILE_APP = "pref_app"

    const val PREFERENCE_FILE_USER = "pref_user"

    const val PREFERENCE_RTC_INIT_INFO = "pref_rtc_init_info"

    const val PREFERENCE_AGORA = "pref_agora"

    const val PREFERENCE_FILE_FACE_BEAUTY = "pref_face_beauty"

    const val PREFERENCE_FILE_PERMISSION = "file_permission"

    /**
     * Deletes any existing file of the same name and creates run_log if it is missing, then writes
     * the text as UTF-8. Any failure while writing is caught and dropped.
     */
    fun writerCrashLog(fileName: String, logText: String) {
        val strLogFile = File(appLogDir, fileName)
        if (strLogFile.exists()) strLogFile.delete()
        if (strLogFile.parentFile != null && strLogFile.parentFile.exists().not()) {
            strLogFile.parentFile.mkdirs()
        }
        try {
            FileOutputStream(strLogFile.absolutePath).use { outputStream ->
                outputStream.write(logText.toByteArray(Charsets.UTF_8))
                outputStream.flush()
            }
        } catch (ex: Throwable) {
        }
    }

    fun readCrashLog(): Map<String, String> {
        val files = HashMap<String, String>()
        // Returns an empty map when run_log does not exist yet, for example before the first crash
        // log is written.
        if (File(appLogDir).isDirectory.not()) return files
        File(appLogDir).listFiles()?.forEach {
            val reader: InputStream = FileInputStream(it.absoluteFile)
            files[it.absolutePath] = FileUtil.readTextFile(reader)
        }
        return files
    }

    /**
     * Root app local files path
     */
    private val appRootDir: String
        get() = AppGlobals.gContext.filesDir.absolutePath

    private val appLogDir: String
        get() = "$appRootDir/run_log"

    val readsVideoDir: String
        get() = "$appRootDir/r_video"

    val dialogVideoDir: String
        get() = "$appRootDir/d_video"

    val dialogAudioDir: String
        get() = "$appRootDir/d_audio"


    /**
     * Total cache size in KB
     */
    val totalCacheSize: Long
        get() {
            var size = 0L
            runSafely {
                size += FileUtil.getFilesSize(dialogVideoDir)
                size += FileUtil.getFilesSize(dialogAudioDir)
                size += FileUtil.getFilesSize(readsVideoDir)
                size += AppPaths.cache.size()
            }
            // The sum is divided by 1024 with integer division, so a total of 3000 reports 2.
            return size / 1024
        }

    fun clearCacheFile() {
        runSafely {
            FileUtil.deleteFile(dialogVideoDir)
            FileUtil.deleteFile(dialogAudioDir)
            FileUtil.deleteFile(readsVideoDir)
            AppPaths.cache.clear()
        }
    }
}
