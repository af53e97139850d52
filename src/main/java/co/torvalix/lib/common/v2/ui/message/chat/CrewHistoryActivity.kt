package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.runtime.Composable

/**
 * Emits nothing; as a top-level value, all callers reuse this instance.
 */
val historyLambda1: @Composable () -> Unit = {}
