package unnamed

/** The waveform of an imported video (the clip server's prepare answer) has this many samples a second. */
object WaveformConfig {
    fun samplesPerSecond(): Int = 10
}
