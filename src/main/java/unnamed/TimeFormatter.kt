package unnamed

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time texts: moments (epoch milliseconds) in a pattern or in the device's own date-time style,
 * and durations / countdowns (milliseconds) as mm:ss, or h:mm:ss from one hour up.
 */
object TimeFormatter {

    fun defaultPattern(): String = "yyyy-MM-dd HH:mm"

    fun defaultFormat(): String = defaultPattern()

    fun dateTimePattern(): String = defaultPattern()

    /** [millis] as [pattern] in the device's time zone. */
    fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    fun formatTime(millis: Long, pattern: String): String = format(millis, pattern)

    /** The moment [millis] as date and time in the device's locale (the time only when it is today). */
    fun formatDateTime(context: Context, millis: Long): String {
        var flags = DateUtils.FORMAT_SHOW_TIME
        if (!DateUtils.isToday(millis)) {
            flags = flags or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
        }
        return DateUtils.formatDateTime(context, millis, flags)
    }

    fun format(context: Context, millis: Long): String = formatDateTime(context, millis)

    fun formatTime(context: Context, millis: Long): String = formatDateTime(context, millis)

    fun get(context: Context, millis: Long): String = formatDateTime(context, millis)

    /** A duration of [millis] as mm:ss (h:mm:ss from one hour); negative counts as zero. */
    fun formatDuration(millis: Long): String {
        val total = maxOf(millis, 0L) / 1000
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    fun format(millis: Long): String = formatDuration(millis)

    fun formatTimeFromMillis(millis: Long): String = formatDuration(millis)

    /** Now as yyyy-MM-dd HH:mm:ss. */
    fun currentTime(): String = format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
}
