package unnamed

/**
 * A command that a MediaActionControl sends to the player composable (video or audio) it drives.
 */
sealed class MediaAction

/** Sets the source and prepares it, without playing. */
data class LoadAction(val mediaUri: String) : MediaAction()

/**
 * Plays from seekPosition up to targetTime (milliseconds); a negative seekPosition keeps the
 * current position, a negative targetTime means the end of the media.
 */
data class SeekAction(val seekPosition: Long, val targetTime: Long) : MediaAction()

/** Pauses playback. */
object PauseAction : MediaAction()

/**
 * A progress tick while playing: reports the position, or resets once intervalPosition (the end
 * of the played range, 0 or less for none) is reached.
 */
data class IntervalAction(val intervalPosition: Long) : MediaAction()

/** Pauses and moves to position without playing. */
data class SeekToAction(val position: Long) : MediaAction()

/** Sets the player volume, 0 (mute) to 1. */
data class VolumeAction(val volume: Float) : MediaAction()
