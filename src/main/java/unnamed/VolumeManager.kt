/*
 * Keeps one broadcast receiver for the volume-change broadcast, and only while listeners exist:
 * the first addListener registers it, and removing the last listener unregisters it. On each
 * broadcast it reads the music stream's volume and passes it to every listener. Setting muted to a
 * new value notifies them as well. Nothing here synchronizes the listener set or the receiver
 * field.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.core.content.ContextCompat
import co.torvalix.lib.common.v2.AppGlobals

/**
 * The app-wide mute setting of the media players, and the device's media volume: listeners hear
 * each change of the media volume (onVolumeChange) and of the mute setting (onMuteChanged).
 */
object VolumeManager {

    private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

    private val listeners = LinkedHashSet<VolumeListener>()

    private var receiver: BroadcastReceiver? = null

    var muted: Boolean = false
        set(value) {
            // Setting the same value returns early, so listeners hear only real changes; setting
            // true twice notifies once.
            if (field == value) return
            field = value
            // Iterating a copy lets a listener add or remove listeners inside its callback without
            // a ConcurrentModificationException.
            listeners.toList().forEach { it.onMuteChanged(value) }
        }

    /** Adding a listener twice keeps one registration. */
    fun addListener(listener: VolumeListener) {
        listeners.add(listener)
        // Registers only once, and later listeners share the existing receiver.
        if (receiver == null) registerReceiver()
    }

    fun removeListener(listener: VolumeListener) {
        listeners.remove(listener)
        // Pairs with addListener registering again on the next add; when the set is already empty
        // and no receiver exists, unregisterReceiver returns at once.
        if (listeners.isEmpty()) unregisterReceiver()
    }

    private fun registerReceiver() {
        val context = AppGlobals.gContext
        val volumeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != VOLUME_CHANGED_ACTION) return
                // A missing service drops the broadcast instead of throwing.
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                    ?: return
                // This is the stream's absolute index, not a fraction; its top depends on the
                // device's maximum for STREAM_MUSIC.
                val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                listeners.toList().forEach { it.onVolumeChange(volume) }
            }
        }
        ContextCompat.registerReceiver(
            context, volumeReceiver, IntentFilter(VOLUME_CHANGED_ACTION), ContextCompat.RECEIVER_EXPORTED
        )
        receiver = volumeReceiver
    }

    private fun unregisterReceiver() {
        val volumeReceiver = receiver ?: return
        // The field is cleared before unregistering, so even a failed unregister leaves
        // addListener free to register afresh.
        receiver = null
        try {
            AppGlobals.gContext.unregisterReceiver(volumeReceiver)
        } catch (e: IllegalArgumentException) {
            // already unregistered
        }
    }

    /**
     * The callbacks are open and empty, so a listener overrides only the events it needs.
     */
    abstract class VolumeListener {
        /** The device's media volume changed; 0 is silent. */
        open fun onVolumeChange(volume: Int) {}

        open fun onMuteChanged(muted: Boolean) {}
    }
}
