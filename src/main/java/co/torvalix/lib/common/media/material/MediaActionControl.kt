package co.torvalix.lib.common.media.material

import androidx.compose.runtime.Stable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.IntervalAction
import unnamed.LoadAction
import unnamed.MediaAction
import unnamed.PauseAction
import unnamed.SeekAction
import unnamed.VolumeAction

/**
 * Drives one media player composable (VideoContent / AudioContent): screens send commands through
 * it (load, updateTimes, setVolume, emitReset) and read the playback state back (isPlaying,
 * position). The player composable reports its state through play, pause, stop, markIdle,
 * markBuffering, updateProgress, setDuration and applySeek.
 */
@Stable
class MediaActionControl {

    // Buffered, so commands sent before the player composable collects are not lost.
    private val actions = Channel<MediaAction>(Channel.UNLIMITED)

    /** The commands for the player composable. */
    val events: Flow<MediaAction> = actions.receiveAsFlow()

    private val positionFlow = MutableStateFlow(0L)

    /** The playback position in milliseconds. */
    val position: StateFlow<Long> = positionFlow

    private val statusFlow = MutableStateFlow(MediaStatus.IDLE)

    val status: StateFlow<MediaStatus> = statusFlow

    private val playOverFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when playback reaches the end of the media. */
    val playOver: SharedFlow<Unit> = playOverFlow

    val isPlaying: Boolean
        get() = statusFlow.value == MediaStatus.PLAYING

    var duration = 0L
        private set

    // Where the current play range ends; 0 or less plays to the end.
    private var endPosition = -1L

    // While set, a play request waits for the player to be ready (applySeek).
    private var seekPending = false
    private var pendingSeek: SeekAction? = null

    fun setSeekPending(pending: Boolean) {
        seekPending = pending
        if (!pending) pendingSeek = null
    }

    /**
     * Sets the source; muteFlag sets the volume, autoPlay starts playback from the beginning.
     */
    fun load(mediaUri: String, autoPlay: Boolean = false, muteFlag: Boolean = false) {
        positionFlow.value = 0L
        duration = 0L
        actions.trySend(LoadAction(mediaUri))
        setVolume(muteFlag)
        if (autoPlay) updateTimes()
    }

    /**
     * Plays from start to stop (milliseconds); -1 plays from the current position to the end.
     */
    fun updateTimes(start: Long = -1L, stop: Long = -1L) {
        endPosition = stop
        val action = SeekAction(start, stop)
        if (seekPending) {
            pendingSeek = action
        } else {
            actions.trySend(action)
        }
    }

    fun setVolume(mute: Boolean) {
        actions.trySend(VolumeAction(if (mute) 0f else 1f))
    }

    /**
     * Pauses and forgets the play range, so the next play request starts afresh.
     */
    fun emitReset() {
        endPosition = -1L
        pendingSeek = null
        if (statusFlow.value == MediaStatus.PLAYING) statusFlow.value = MediaStatus.PAUSE
        actions.trySend(PauseAction)
    }

    /**
     * Asks the player for its position, once per progress tick while playing.
     */
    fun emitInterval() {
        actions.trySend(IntervalAction(endPosition))
    }

    /** The player is ready: a play request held while the seek was pending is sent now. */
    fun applySeek() {
        if (!seekPending) return
        seekPending = false
        pendingSeek?.let { actions.trySend(it) }
        pendingSeek = null
    }

    fun play() {
        statusFlow.value = MediaStatus.PLAYING
    }

    fun pause() {
        statusFlow.value = MediaStatus.PAUSE
    }

    /** Playback reached the end of the media. */
    fun stop() {
        statusFlow.value = MediaStatus.PAUSE
        endPosition = -1L
        positionFlow.value = 0L
        playOverFlow.tryEmit(Unit)
    }

    fun markIdle() {
        statusFlow.value = MediaStatus.IDLE
    }

    fun markBuffering() {
        statusFlow.value = MediaStatus.BUFFERING
    }

    fun updateProgress(position: Long) {
        positionFlow.value = position
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }
}
