/*
 * Wraps a no-argument "more" callback as a function of Offset, dropping the offset.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.functions.Function1

private data class UserInfoPageReadsRowMoreClick(private val onMoreClick: () -> Unit) :
    Function1<Offset, Unit> {
    override fun invoke(it: Offset) {
        onMoreClick.invoke()
    }
}
