/*
 * Four internal composable lambdas with a ColumnScope receiver emit nothing, so a dialog slot left
 * unset draws no title, description, children or actions.
 */
package co.torvalix.lib.common.v2.ui.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty default slot contents for the dialog.
internal val defaultDialogTitle: @Composable ColumnScope.() -> Unit = {}

internal val defaultDialogTextDescription: @Composable ColumnScope.() -> Unit = {}

internal val defaultDialogChildren: @Composable ColumnScope.() -> Unit = {}

internal val defaultDialogActions: @Composable ColumnScope.() -> Unit = {}
