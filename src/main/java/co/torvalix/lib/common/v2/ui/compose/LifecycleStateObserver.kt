/*
 * Maps lifecycle events onto the view model's countdown: ON_START starts it, ON_STOP stops it, and
 * other events do nothing.
 */
package co.torvalix.lib.common.v2.ui.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.ColorAnimationViewModel

/**
 * 生命周期状态观察器
 */
internal class LifecycleStateObserver(
    private val viewModel: ColorAnimationViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Passes epoch milliseconds taken when the event arrives, so each restart gets a fresh
            // start time.
            Lifecycle.Event.ON_START -> viewModel.startCountdown(System.currentTimeMillis())
            Lifecycle.Event.ON_STOP -> viewModel.stopCountdown()
            else -> {}
        }
    }
}
