package co.torvalix.lib.common.v2.ui.message.notice

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

// Empty tab indicator for the notice tab row.
val emptyTabIndicator: @Composable (List<TabPosition>) -> Unit = {}

// Empty divider for the notice tab row.
val emptyTabDivider: @Composable () -> Unit = {}
