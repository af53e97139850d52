/*
 * Plays or stops a vibration pattern on the device's default vibrator. It uses VibratorManager on
 * Android 12 and later and the older VIBRATOR_SERVICE before that. Each call looks the vibrator up
 * again, so vibrate and cancelVibration share no state.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

object VibratorHelper {
    fun vibrate(context: Context, pattern: LongArray, repeat: Int) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // In the Vibrator API, repeat is an index into pattern to loop from, or -1 to play the
        // pattern once.
        vibrator.vibrate(pattern, repeat)
    }

    fun cancelVibration(context: Context) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        try {
            // Errors while cancelling are printed and swallowed, so callers never see them.
            vibrator.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
