/*
 * Timer counting down from Long.MAX_VALUE, so it effectively never finishes, firing every interval
 * milliseconds. Each tick reads the seconds field of the current wall-clock time and bumps the
 * model's secondCounterState only while that field is at most maxSecond.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.os.CountDownTimer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SecondTicker(
    val maxSecond: Int,
    val model: ChatTeamViewModel,
    interval: Long,
) : CountDownTimer(Long.MAX_VALUE, interval) {
    /**
     * 当前秒数不超过 maxSecond 时计数加一
     */
    override fun onTick(millisUntilFinished: Long) {
        val timeStamp = System.currentTimeMillis()
        val dateMillis = Date(timeStamp)
        val format = SimpleDateFormat("ss", Locale.getDefault())
        val source = format.format(dateMillis)

        try {
            val exp = Integer.parseInt(source)
            // Example: with maxSecond 10, a seconds field of 07 increments the counter, while 42
            // does not.
            if (exp <= maxSecond) {
                model.secondCounterState.value++
            }
        } catch (exp: Exception) {
            // nothing
        }
    }

    override fun onFinish() {
    }
}
