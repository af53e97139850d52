package unnamed

/** General debug logger (see [LogWriter]). */
object Logger : LogWriter("Logger") {
    @JvmField
    val instance: Logger = this
}
