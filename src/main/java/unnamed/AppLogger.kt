package unnamed

/** Debug logger used by the repositories and screens (see [LogWriter]). */
object AppLogger : LogWriter("AppLogger") {
    @JvmField
    val instance: AppLogger = this
}
