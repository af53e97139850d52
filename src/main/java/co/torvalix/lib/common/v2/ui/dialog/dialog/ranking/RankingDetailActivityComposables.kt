/*
 * Keeps one composable lazy-list item lambda that renders RankingDetailUserNoneBox.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.ranking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object RankingDetailActivityComposables {

    val rankingDetailLambda: @Composable (LazyItemScope.() -> Unit) = {
        RankingDetailUserNoneBox()
    }
}
