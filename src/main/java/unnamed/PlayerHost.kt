package unnamed

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import co.torvalix.lib.common.media.audio.AudioPlayer
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.media.LocalVideoData

/**
 * Entry point of the app's media playback: the player callbacks that the audio player and the
 * video views report to, the audio player seam (AudioPlayer is its implementation), and the
 * device's local video list for the album screen.
 */
object PlayerHost {

    /**
     * Playback callbacks. Every one is optional; progress is the percentage played, position and
     * duration are in milliseconds.
     */
    interface Listener {
        fun onPlayStart() {}

        fun onPlayPause() {}

        fun onPlayComplete() {}

        fun onProgress(progress: Int, position: Long, duration: Long) {}

        fun onError(errText: String) {}

        /**
         * True keeps a tap on the video from starting playback.
         */
        fun isPlayBlocked(): Boolean = false
    }

    /**
     * An audio player for one source at a time.
     */
    interface Player {
        /**
         * Sets the source: a local path or file uri, or an http(s) url.
         */
        fun prepare(context: Context, uri: String)

        /**
         * Plays from start and pauses at end (milliseconds); -1 for both plays from the current
         * position to the end.
         */
        fun playRange(start: Long = -1L, end: Long = -1L)

        fun pause()

        fun isPlaying(): Boolean

        fun setMuted(mute: Boolean)

        fun setSpeed(speed: Float)

        fun getDuration(): Long

        fun getCurrentPosition(): Long

        fun release()
    }

    @JvmStatic
    fun create(listener: Listener?): Player = AudioPlayer(listener)

    /**
     * The videos in the device's media store, newest first.
     */
    fun getLocalVideos(): List<LocalVideoData> {
        val videos = ArrayList<LocalVideoData>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION
        )
        AppGlobals.gContext.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            while (cursor.moveToNext()) {
                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    cursor.getLong(idColumn)
                ).toString()
                videos.add(
                    LocalVideoData(
                        uri,
                        cursor.getLong(sizeColumn),
                        cursor.getLong(durationColumn),
                        uri
                    )
                )
            }
        }
        return videos
    }
}
