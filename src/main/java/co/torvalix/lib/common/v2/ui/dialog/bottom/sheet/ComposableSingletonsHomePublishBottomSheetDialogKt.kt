/*
 * Holds one shared composable lambda that takes no parameters and emits no UI.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomePublishBottomSheetDialogKt {
    val homePublishLambda: @Composable (() -> Unit) = {
    }
}
