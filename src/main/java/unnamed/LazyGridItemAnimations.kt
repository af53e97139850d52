package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * Callers get grid placement animation without opting in to the experimental API themselves.
 */
abstract class LazyGridItemAnimations {
    companion object {
        /**
         * Animates the placement of an item inside a lazy grid.
         *
         * @param spec an optional [FiniteAnimationSpec] used for animating the item.
         */
        @OptIn(ExperimentalFoundationApi::class)
        fun animateItemPlacement(
            scope: LazyGridItemScope,
            modifier: Modifier,
            spec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow,
                visibilityThreshold = IntOffset.VisibilityThreshold)
        ): Modifier = with(scope) {
            // animateItem (animateItemPlacement in older Compose) is a member of LazyGridItemScope, so it is reachable only
            // inside with(scope).
            modifier.animateItem(fadeInSpec = null, placementSpec = spec, fadeOutSpec = null)
        }
    }
}
