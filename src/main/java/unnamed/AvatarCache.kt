package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Local files of things just uploaded (a user's avatar, a dialog's media), kept under their hash so
 * they show before the server's copy is fetched.
 */
object AvatarCache {
    private val paths = ConcurrentHashMap<String, String>()

    fun save(hash: String, path: String) {
        paths[hash] = path
    }

    /** The kept local path for the hash, or "" when there is none. */
    fun getCachedPath(hash: String): String = paths[hash] ?: ""
}
