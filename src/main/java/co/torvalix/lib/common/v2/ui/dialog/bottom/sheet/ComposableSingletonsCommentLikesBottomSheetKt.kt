/*
 * Holds one shared composable lambda that draws a UserLikeItem for each reacted user.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.runtime.Composable
import co.torvalix.lib.common.v2.bean.common.ReactedUsers

internal object ComposableSingletonsCommentLikesBottomSheetKt {
    /**
     * The Int index goes unused, and a null item draws nothing.
     */
    val commentLikesLambda: @Composable (Int, ReactedUsers?) -> Unit = { _, item ->
        if (item != null) UserLikeItem(item)
    }


}
