package co.torvalix.lib.common.v2.ui.theme

import androidx.compose.ui.graphics.Color

/** Gradient of the badge drawn on a dialog's video box (the brand purples). */
fun badgeGradientColors(): List<Color> = listOf(Color(0xFF9785FF), Color(0xFF591B85))
