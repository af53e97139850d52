package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.runtime.Composable

/**
 * Empty composable, held at top level so every use shares one instance.
 */
val sceneLambda1: @Composable () -> Unit = {}
