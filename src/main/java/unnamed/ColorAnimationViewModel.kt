/*
 * Keeps an eight-color palette of one gray or black at falling alpha and rotates it on a timer to
 * drive a looping fade animation. startCountdown shifts colors by one slot every 100 ms and writes
 * tick, the only Compose state here, so UI that reads tick recomposes and reads colors again.
 * setDarkMode swaps the palette in place, and stopCountdown or onCleared end the rotation.
 */
package unnamed

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel

class ColorAnimationViewModel : ViewModel() {
    /**
     * Holds at most one running countdown: startCountdown replaces it and stopCountdown clears it
     * to null.
     */
    var timer: CountDownTimer? = null

    private val lightColor1 = Color(0xFFCCCCCC)
    private val lightColor2 = Color(0xD6CCCCCC)
    private val lightColor3 = Color(0xB8CCCCCC)
    private val lightColor4 = Color(0x99CCCCCC)
    private val lightColor5 = Color(0x7ACCCCCC)
    private val lightColor6 = Color(0x5CCCCCCC)
    private val lightColor7 = Color(0x3DCCCCCC)
    private val lightColor8 = Color(0x1FCCCCCC)

    private val darkColor1 = Color(0xFF000000)
    private val darkColor2 = Color(0xD6000000)
    private val darkColor3 = Color(0xB8000000)
    private val darkColor4 = Color(0x99000000)
    private val darkColor5 = Color(0x7A000000)
    private val darkColor6 = Color(0x5C000000)
    private val darkColor7 = Color(0x3D000000)
    private val darkColor8 = Color(0x1F000000)

    /**
     * Plain list, not snapshot state, so edits are seen only through tick. It holds exactly eight
     * entries, which the indexes 0 to 7 in setDarkMode rely on.
     */
    val colors: MutableList<Color> =
        mutableListOf(
            lightColor1,
            lightColor2,
            lightColor3,
            lightColor4,
            lightColor5,
            lightColor6,
            lightColor7,
            lightColor8
        )

    val tick: MutableState<Long> = mutableStateOf(0L)

    /**
     * 更新颜色： 是否适配深色模式
     *
     * @param isDarkMode
     */
    fun setDarkMode(isDarkMode: Boolean) {
        // Writing by index also resets the rotation. After three ticks the list starts with c6,
        // c7, c8, and this call puts color 1 back at index 0.
        if (isDarkMode) {
            colors[0] = darkColor1
            colors[1] = darkColor2
            colors[2] = darkColor3
            colors[3] = darkColor4
            colors[4] = darkColor5
            colors[5] = darkColor6
            colors[6] = darkColor7
            colors[7] = darkColor8
        } else {
            colors[0] = lightColor1
            colors[1] = lightColor2
            colors[2] = lightColor3
            colors[3] = lightColor4
            colors[4] = lightColor5
            colors[5] = lightColor6
            colors[6] = lightColor7
            colors[7] = lightColor8
        }
    }

    /**
     * CountDownTimer本质就是handler的延迟执行
     *
     * @param millisInFuture 倒计时总时长，毫秒
     */

    // 基本动画倒计时
    fun startCountdown(millisInFuture: Long) {
        // Cancelling the old timer keeps two timers from rotating the list twice per interval.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }

        timer = object : CountDownTimer(
            millisInFuture,
            100
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Moves the last color to the front, so c1..c8 becomes c8, c1..c7. Eight ticks
                // bring back the starting order.
                val last = colors.removeAt(colors.size - 1)
                colors.add(0, last)

                // A new timestamp changes the state, which is what prompts readers to recompose.
                tick.value = System.currentTimeMillis()
            }

            // Nothing runs at the end, so the list stays in whatever order the last tick left.
            override fun onFinish() {

            }
        }.start()

    }


    fun stopCountdown() {
        timer?.cancel()
        timer = null
    }

    /**
     * Cancels the timer so tick callbacks stop once the ViewModel is cleared.
     */
    override fun onCleared() {
        stopCountdown()
        super.onCleared()
    }
}
