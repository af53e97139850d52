/*
 * Suspends briefly, then ends the recognizing state before adding the recognized text with flag
 * true.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import kotlinx.coroutines.delay

internal suspend fun FullLiveViewModel.onRecognizedDelay(text: String) {
    // 延迟 300ms
    delay(300)
    setRecognizing(false)
    addRecognizedTextFor(text, true)
}
