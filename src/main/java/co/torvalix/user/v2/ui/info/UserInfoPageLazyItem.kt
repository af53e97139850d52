/*
 * Adapts a parameterless composable into a lazy-list item body. The LazyItemScope argument is
 * unused, and the content is simply called.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class UserInfoPageLazyItem(private val userInfoContent: @Composable () -> Unit) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        userInfoContent()
    }
}
