/*
 * Shows the current time at a whole-hour GMT offset in 12-hour "hh:mm" form, followed by AM or PM,
 * drawn with customText at 13sp.
 */
package co.torvalix.lib.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.timeZoneTextColor
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * 시간대의 현재 시각과 오전/오후 표시
 */
@Composable
fun TeamSpaceTimeZoneStateBox(timeZoneNumber: Int) {
    var timeZoneId = "GMT"

    // The sign comes from the raw value and the digits from the truncated quotient, so 35 gives
    // "GMT+3", -35 gives "GMT-3" and -5 gives "GMT-0".
    timeZoneId += if (timeZoneNumber >= 0) "+" else "-"

    // timeZoneNumber는 10배 값이므로 10으로 나눈 시간 단위만 사용
    timeZoneId += "${abs(timeZoneNumber / 10)}"

    var timeZone = TimeZone.getTimeZone(timeZoneId)

    val date = Date(System.currentTimeMillis())

    val df: DateFormat = SimpleDateFormat("hh:mm", Locale.getDefault())
    df.timeZone = timeZone
    var timeString = df.format(date)

    val calendar = GregorianCalendar()

    calendar.timeZone = timeZone

    // Calendar.AM_PM is 0 for AM in the zone set above, which matches the 12-hour hh of the
    // format.
    val amPmText = if (calendar.get(Calendar.AM_PM) == 0) "AM" else "PM"
    timeString += "  ${amPmText}"

    customText(text = timeString,
        fontSize = 13.sp,
        color = timeZoneTextColor()
    )
}
