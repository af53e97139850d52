package unnamed

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/**
 * Plays a ring tone from a raw resource, looping until [stop] (CaptainRingVibrateUtil: the incoming
 * captain call). Playing again replaces the ring already playing.
 */
object RingPlayer {
    private var player: MediaPlayer? = null

    fun play(context: Context, @RawRes resId: Int) {
        stop()
        player = MediaPlayer.create(context, resId)?.apply {
            isLooping = true
            start()
        }
    }

    fun stop() {
        player?.let {
            try {
                if (it.isPlaying) it.stop()
            } finally {
                it.release()
            }
        }
        player = null
    }
}
