package unnamed

import co.torvalix.lib.common.v2.AppGlobals
import java.io.File

/**
 * The app's local folders: the root of its files, the share and media folders under it, and
 * the shared cache folder (the system cache dir), which the settings screen measures and clears.
 */
object AppPaths {

    @JvmStatic
    fun getRootPath(): String = AppGlobals.gContext.filesDir.absolutePath

    @JvmStatic
    fun shareDir(): String = ensure(File(getRootPath(), "share")).absolutePath

    val primaryDir: File
        get() = AppGlobals.gContext.filesDir

    val secondaryDir: File
        get() = AppGlobals.gContext.cacheDir

    val mediaDir: File
        get() = ensure(File(getRootPath(), "media"))

    val cache = CacheDir()

    class CacheDir {
        private val dir: File
            get() = AppGlobals.gContext.cacheDir

        /** Bytes held under the cache folder. */
        fun size(): Long = dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }

        /** Deletes everything under the cache folder, keeping the folder itself. */
        fun clear() {
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    private fun ensure(dir: File): File {
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
