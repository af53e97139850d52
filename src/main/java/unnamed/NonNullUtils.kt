package unnamed

/** Null checks for values that must be present: each returns the value or throws. */
object NonNullUtils {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("Value must not be null")

    @JvmStatic
    fun <T> requireNonNull(value: T?): T = value ?: throw NullPointerException("Value must not be null")

    @JvmStatic
    fun <T> assertNonNull(value: T?): T = value ?: throw NullPointerException("Value must not be null")
}
