/*
 * Advances the dot animation one step each time a Timer fires it.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full.options

import androidx.compose.runtime.MutableState

import java.util.TimerTask

class RecognizingTickTask(private val statusText: MutableState<String>) : TimerTask() {
    override fun run() {
        // Cycles ".", "..", "...", then back to "."; any other value becomes "".
        statusText.value = when (statusText.value) {
            "." -> ".."
            ".." -> "..."
            "..." -> "."
            else -> "" // 其他情况
        }
    }
}
