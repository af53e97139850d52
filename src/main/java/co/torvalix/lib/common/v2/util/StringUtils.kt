/*
 * Stateless helpers that turn timestamps, durations, counts and decimals into display text, mostly
 * through localized string resources. They also look up strings by resource name, unescape two
 * HTML quote entities and serialize objects to JSON. The units differ between methods:
 * formatRelativeTime takes epoch seconds, while formatChatTime and formatTimestamp take epoch
 * milliseconds. The only shared state is the gson instance, which toJson and FromJsonAction both
 * use.
 */
package co.torvalix.lib.common.v2.util

import android.content.Context
import android.text.style.ClickableSpan
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.tryCatchFinally
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import unnamed.JsonUtils
import unnamed.VoidAction

object StringUtils {
    /** Kotlin callers reach the object as StringUtils.instance. */
    val instance: StringUtils get() = this
    /**
     * Shared Gson, created once with the object. toJson uses it when no keys are ignored, and
     * FromJsonAction uses it for parsing.
     */
    val gson: Gson = JsonUtils.INSTANCE.createGson()

    /**
     * Returns the larger of the first indices of "%s" and "%1s" in [text], or -1 if neither occurs.
     */
    fun countFormatArgs(text: String, ignoreCase: Boolean = false): Int {
        // For "a %s", firstIndex is 2 and secondIndex is -1, so the result is 2. Text containing
        // only "%1s" returns that index, because "%1s" does not contain "%s".
        val firstIndex = text.indexOf("%s", 0, ignoreCase)
        val secondIndex = text.indexOf("%1s", 0, ignoreCase)
        return max(firstIndex, secondIndex)
    }

    /**
     * "%1s" is checked first, so text holding both forms gives 3.
     */
    fun getFormatArgType(text: String): Int {
        if (text.contains("%1s")) return 3
        return if (text.contains("%s")) 2 else 0
    }

    /*
     * 刚刚(1分钟)
     * X分钟前（1小时内）
     * X小时前（当天）
     * 昨天
     * X天前（X天，1周内）
     * 上周
     * X周前（X周，1月内）
     * 上个月
     * X月前（X月，1年内）
     * yyyy-MM-dd（1年以前）
     * */
    fun formatRelativeTime(context: Context, time: Long): String {
        // Zero or negative times produce an empty string before any clock read.
        if (time <= 0) {
            return ""
        }
        val curTime = System.currentTimeMillis()
        // The current time is reduced to seconds, so time must be in epoch seconds. Values are
        // multiplied by 1000 wherever formatTimestamp is called.
        val secondDiffer = curTime / 1000 - time
        // A time in the future is shown as an "MM-dd HH:mm" date instead of a relative label.
        if (secondDiffer < 0L) {
            return formatTimestamp(time * 1000)
        }
        return if (secondDiffer < 60) {
            context.getString(R.string.time_just)
        } else if (secondDiffer < 3600) {
            val value = secondDiffer / 60
            // For 150 seconds, value is 2, which is below 5, so the m1 form is used. Exactly one
            // minute uses the s form, and five or more uses m2.
            val formatString = if (value == 1L) R.string.time_min_ago_s else if (value < 5) R.string.time_min_ago_m1 else R.string.time_min_ago_m2
            String.format(context.getString(formatString), value)
        } else if (secondDiffer < 86400) {
            val value = secondDiffer / 3600
            val formatString = if (value == 1L) R.string.time_hour_ago_s else if (value < 5) R.string.time_hour_ago_m1 else R.string.time_hour_ago_m2
            String.format(context.getString(formatString), value)
        } else if (secondDiffer < 2 * 86400) {
            // Any age from 24 hours up to 48 hours is labelled yesterday, whatever the calendar
            // day.
            context.getString(R.string.time_yesterday)
        } else if (secondDiffer < 7 * 86400) {
            // This branch only sees ages of 2 to 6 days, so value is never 1 here.
            val value = secondDiffer / 86400
            val formatString = if (value == 1L) R.string.time_day_ago_s else if (value < 5) R.string.time_day_ago_m1 else R.string.time_day_ago_m2
            String.format(context.getString(formatString), value)
        } else if (secondDiffer < 2 * 7 * 86400) {
            context.getString(R.string.time_lastweek)
        } else if (secondDiffer < 30 * 86400) {
            // Ages of 14 to 29 days give a value of 2 to 4 weeks, always the m1 form.
            val value = secondDiffer / (7 * 86400)
            val formatString = if (value == 1L) R.string.time_week_ago_s else if (value < 5) R.string.time_week_ago_m1 else R.string.time_week_ago_m2
            String.format(context.getString(formatString), value)
        } else if (secondDiffer < 2 * 30 * 86400) {
            context.getString(R.string.time_lastmonth)
        } else if (secondDiffer < 360 * 86400) {
            // Ages of 60 to 359 days give a value of 2 to 11, using 30-day months.
            val value = secondDiffer / (30 * 86400)
            val formatString = if (value == 1L) R.string.time_month_ago_s else if (value < 5) R.string.time_month_ago_m1 else R.string.time_month_ago_m2
            String.format(context.getString(formatString), value)
        } else {
            // At 360 days or more, only the date is shown.
            formatTimestamp(time * 1000, "yyyy-MM-dd")
        }
    }

    /**
     * Takes epoch milliseconds. It returns a day label or date followed by a space and the time
     * "HH:mm".
     */
    fun formatChatTime(context: Context, time: Long): String {
        val d1 = Date(time)
        val now = Date()
        val format1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val format2 = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Zeroing the time fields moves the calendar to local midnight today, which is the
        // boundary for the today label.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val today = calendar.time
        // Earlier boundaries step back a fixed 24 hours from that midnight.
        calendar.time = Date(today.time - (24 * 3600 * 1000))
        val yesterday = calendar.time
        calendar.time = Date(yesterday.time - (24 * 3600 * 1000))
        val beforeyesterday = calendar.time
        // Any time at or after today's midnight, including future times, gets the today label.
        // Older times fall through to yesterday, two days ago, the weekday name in the same week,
        // and finally the full date.
        var display: String = if (!d1.before(today)) {
            //today
            context.getString(R.string.time_day_today)
        } else if (!d1.before(yesterday)) {
            context.getString(R.string.time_day_yesterday)
        } else if (!d1.before(beforeyesterday)) {
            context.getString(R.string.time_day_twodaysago)
        } else if (isSameWeek(d1, now)) {
            getWeekdayName(context, d1)
        } else {
            format1.format(d1)
        }
        display += " ${format2.format(d1)}"
        return display;
    }

    /**
     * The '#' digits drop trailing zeros: 1234.5 with 2 decimals gives "1,234.5", and 1234.0 gives
     * "1,234".
     */
    fun formatDecimals(value: Double, decimalsCount: Int = 2): String {
        // txt starts empty and is only set inside the tryCatchFinally block.
        var txt = ""
        tryCatchFinally {
            val sb = StringBuilder("###,###,###,###,###")
            // With zero or negative decimalsCount there is no fractional part, so the value is
            // rounded to a whole number.
            if (decimalsCount > 0) {
                sb.append(".")
                for (i in 0 until decimalsCount) {
                    sb.append("#")
                }
            }
            // English symbols keep ',' as the grouping separator and '.' as the decimal point
            // whatever the device locale is.
            val symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            val roundValueFormater = DecimalFormat(sb.toString(), symbols)
            txt = roundValueFormater.format(value)
        }
        return txt
    }

    fun formatDecimals(value: Int, decimalsCount: Int = 2): String {
        return formatDecimals(value.toDouble(), decimalsCount)
    }

    fun formatDecimals(value: Long, decimalsCount: Int = 2): String {
        return formatDecimals(value.toDouble(), decimalsCount)
    }

    /** A whole number with comma grouping: 12345 gives "12,345". */
    fun formatNumber(value: Int): String {
        return formatDecimals(value, 0)
    }

    fun formatCount(count: Int): String {
        return when {
            // The comparisons are strict and the division truncates. 1000 gives "1000", 1999 gives
            // "1K", and 1000000 gives "1000K". Zero and negative counts give "0".
            count > 1000000 -> (count / 1000000).toString() + "M"
            count > 1000 -> (count / 1000).toString() + "K"
            count > 0 -> count.toString()
            else -> "0"
        }
    }

    fun formatNullableCount(count: Int?): String {
        if (count == null) {
            return "0"
        }
        return formatCount(count)
    }

    fun formatMinutesSeconds(seconds: Long): String {
        // 125 seconds gives "02:05". Minutes are not wrapped into hours, so 3725 seconds gives
        // "62:05".
        val remainSeconds = seconds % 60
        val minutes = seconds / 60
        val
                minutesText = if (minutes < 10) "0$minutes" else minutes.toString()
        val secondsText = if (remainSeconds < 10) "0$remainSeconds" else remainSeconds.toString()

        return "$minutesText:$secondsText"
    }

    fun formatStreakTime(context: Context, seconds: Long): String {
        return if (seconds <= 0) ""
        else if (seconds < 3600) {
            // Durations under a minute give value 0, which selects the m1 form because 0 is below
            // 5.
            val value = seconds / 60
            val formatString = if (value == 1L) R.string.streaks_time_min_s else if (value < 5) R.string.streaks_time_min_m1 else R.string.streaks_time_min_m2
            String.format(context.getString(formatString), value)
        } else {
            // Hours are truncated, so 7199 seconds counts as 1 hour and uses the s form.
            val value = seconds / 3600
            val formatString = if (value == 1L) R.string.streaks_time_hour_s else if (value < 5) R.string.streaks_time_hour_m1 else R.string.streaks_time_hour_m2
            String.format(context.getString(formatString), value)
        }
    }

    /**
     * Expects epoch milliseconds. A new formatter is built on each call with the China locale and
     * the default time zone, so no formatter state is shared between calls.
     */
    fun formatTimestamp(timestamp: Long, formatText: String = "MM-dd HH:mm"): String {
        val date = Date(timestamp)
        val sdf = SimpleDateFormat(formatText, Locale.CHINA)
        return sdf.format(date)
    }


    fun getStringByName(context: Context, name: String): String {
        // getIdentifier returns 0 when no string resource has that name, so an unknown name gives
        // an empty string.
        val resId = context.resources.getIdentifier(name, "string", context.packageName)
        return if (resId == 0) {
            ""
        } else {
            context.resources.getString(resId)
        }
    }

    fun getFormattedStringByName(context: Context, name: String, formtText: String): String {
        val resId = context.resources.getIdentifier(name, "string", context.packageName)
        return if (resId == 0) {
            ""
        } else {
            val value = context.resources.getString(resId)
            // The resource text is used as a format pattern with formtText as its only argument.
            String.format(value, formtText)
        }
    }


    fun getWeekdayName(context: Context, date: Date): String {
        val weekDaysName = arrayOf(
                context.getString(R.string.time_week_sun),
                context.getString(R.string.time_week_mon),
                context.getString(R.string.time_week_tues),
                context.getString(R.string.time_week_wed),
                context.getString(R.string.time_week_thur),
                context.getString(R.string.time_week_fri),
                context.getString(R.string.time_week_sat))
        val calendar = Calendar.getInstance()
        calendar.time = date

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index
        // into the Sunday-first array.
        val intWeek = calendar[Calendar.DAY_OF_WEEK] - 1
        return weekDaysName[intWeek]
    }

    /**
     * Week numbers come from Calendar's default-locale week rules.
     */
    fun isSameWeek(date: Date, date1: Date): Boolean {
        var flag = false
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = date
        cal2.time = date1
        val subYear = cal1[Calendar.YEAR] - cal2[Calendar.YEAR]
        // In the same year, the dates match when their WEEK_OF_YEAR values are equal.
        if (0 == subYear) {
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]) {
                flag = true
            }

        } else if (1 == subYear && 11 == cal2[Calendar.MONTH]) {
            // 如果12月的最后一周横跨来年第一周的话则最后一周即算做来年的第一周
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]) {
                flag = true
            }
        } else if (-1 == subYear && 11 == cal1[Calendar.MONTH]) {
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]) {
                flag = true
            }
        }
        return flag
    }

    fun unescapeHtmlQuotes(text: String): String {
        // Text without "&#" is returned as is. Otherwise only &#34; and &#39; are replaced, and
        // other numeric entities stay in place.
        return if (text.indexOf("&#") < 0) {
            text
        } else {
            val newText = text.replace("&#34;", "\"")
            newText.replace("&#39;", "\'")
        }
    }


    fun createClickableSpan(underline: Boolean, action: VoidAction): ClickableSpan {
        return ClickableActionSpan(action, underline)
    }

    /**
     * Names in ignoreKeys are matched against field names at every nesting level.
     */
    fun toJson(data: Any?, ignoreKeys: List<String> = mutableListOf()): String {
        var json = ""
        tryCatchFinally {
            // Without keys to ignore, the shared gson is reused and no builder is created.
            json = if (ignoreKeys.isEmpty()) {
                gson.toJson(data)
            } else {
                // This Gson comes from a new GsonBuilder, not from the shared gson, so any
                // settings the shared instance carries are not applied here.
                val gsonBuilder = GsonBuilder()
                val exclusionStrategy = ListExclusionStrategy(ignoreKeys)
                val gson = gsonBuilder.setExclusionStrategies(exclusionStrategy).create()
                gson.toJson(data)
            }
        }
        return json
    }

}
