/*
 * Declares two top-level composable lambdas with a ColumnScope receiver; invoking either one emits
 * nothing.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val rowLambda1: @Composable ColumnScope.() -> Unit = {}
val rowLambda2: @Composable ColumnScope.() -> Unit = {}
