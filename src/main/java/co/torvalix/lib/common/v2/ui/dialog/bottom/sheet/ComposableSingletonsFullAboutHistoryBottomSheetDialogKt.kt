/*
 * Holds one shared row-content lambda with a RowScope receiver, and its body emits no UI.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsFullAboutHistoryBottomSheetDialogKt {
    val fullAboutHistoryLambda: @Composable (RowScope.() -> Unit) = {
    }
}
