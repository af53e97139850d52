/*
 * Holds one shared composable lambda that renders ShareCreateDialogScene, so callers reuse a
 * single instance.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import androidx.compose.runtime.Composable
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ShareCreateDialogScene

/**
 * Composable lambda 对象模式引用
 */
object ComposableSingletonsContributeTaskActivityKt {
    val contributeTaskLambda: @Composable () -> Unit =
        {
            ShareCreateDialogScene()
        }
}
