package unnamed

import co.torvalix.lib.common.v2.AppGlobals
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.Executors

/**
 * Keeps the app's video players and the shared media cache. A player is attached when a video
 * view creates it and detached (and released) when the view lets it go.
 */
object MediaPlayerManager {

    private const val CACHE_DIR = "media_cache"
    private const val CACHE_MAX_BYTES = 512L * 1024 * 1024

    private val players = ArrayList<ExoPlayer>()

    private var mediaCache: SimpleCache? = null

    /** Downloads for offline play (PlayerDownloadService), kept in the shared cache. */
    val downloadManager: DownloadManager by lazy {
        val context = AppGlobals.gContext
        DownloadManager(context, StandaloneDatabaseProvider(context), cache(), upstreamFactory(), Executors.newFixedThreadPool(6))
    }

    val downloadNotificationHelper: DownloadNotificationHelper by lazy {
        DownloadNotificationHelper(AppGlobals.gContext, "download")
    }

    fun attach(player: ExoPlayer?) {
        if (player == null || players.contains(player)) return
        players.add(player)
    }

    fun detach(player: ExoPlayer?) {
        if (player == null) return
        players.remove(player)
        player.release()
    }

    /**
     * One cache for every player; SimpleCache allows a single instance per folder.
     */
    @Synchronized
    fun cache(): Cache {
        mediaCache?.let { return it }
        val context = AppGlobals.gContext
        val cache = SimpleCache(
            File(context.cacheDir, CACHE_DIR),
            LeastRecentlyUsedCacheEvictor(CACHE_MAX_BYTES),
            StandaloneDatabaseProvider(context)
        )
        mediaCache = cache
        return cache
    }

    /**
     * The source behind the cache: http(s) urls, local files and content uris.
     */
    fun upstreamFactory(): DataSource.Factory {
        return DefaultDataSource.Factory(
            AppGlobals.gContext,
            DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        )
    }
}
