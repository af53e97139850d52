/*
 * Holds one shared composable lambda that draws a UserFeelingItem for each reacted user.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.runtime.Composable
import co.torvalix.lib.common.v2.bean.common.ReactedUsers

internal object ComposableSingletonsCommentLikesFeelingsBottomSheetKt {
    /**
     * The index is ignored, and a null item emits nothing.
     */
    val feelingsLambda: @Composable (Int, ReactedUsers?) -> Unit = { _, item ->
        if (item != null) UserFeelingItem(item)
    }


}
