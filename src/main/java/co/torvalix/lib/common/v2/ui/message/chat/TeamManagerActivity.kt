package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import co.torvalix.lib.common.v2.ui.message.compose.EmptyNoCrew

/**
 * The tab positions are accepted but ignored, so nothing is drawn.
 */
val teamLambda1: @Composable (List<TabPosition>) -> Unit = { tabPositions -> }
/**
 * Same body as teamLambda3; both only call EmptyNoCrew.
 */
val teamLambda2: @Composable () -> Unit = { EmptyNoCrew() }
val teamLambda3: @Composable () -> Unit = { EmptyNoCrew() }
