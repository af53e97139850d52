/*
 * Lazy-list header content: a blank full-width box exactly statusBarHeight tall. Nothing is drawn
 * in it, so its only effect is to take up that height. The LazyItemScope argument is unused, and a
 * zero height gives an empty header.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class UserInfoPageLazyStickyHeader(private val statusBarHeight: Dp) {
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(statusBarHeight)
        )
    }
}
