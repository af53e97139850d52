/*
 * Calls emitReset on the wrapped control when its disposable effect is disposed.
 */
package co.torvalix.lib.common.media.material

import androidx.compose.runtime.DisposableEffectResult

private class MediaControlDisposer(private val control: MediaActionControl) :
    DisposableEffectResult {
    override fun dispose() {
        control.emitReset()
    }
}
