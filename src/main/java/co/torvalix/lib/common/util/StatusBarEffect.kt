package co.torvalix.lib.common.util

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Status bar effect
 */
@Composable
fun StatusBarEffect(
    color: Color,
    darkIcons: Boolean = isSystemInDarkTheme().not()
) {
    val systemUiController = rememberSystemUiController()
    // Keyed on the controller, color and darkIcons, so a change to any of them reruns this;
    // dispose restores nothing.
    DisposableEffect(systemUiController, color, darkIcons) {
        systemUiController.setStatusBarColor(color, darkIcons)
        onDispose { }
    }
}
