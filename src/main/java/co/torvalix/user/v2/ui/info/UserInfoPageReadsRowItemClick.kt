/*
 * Adapts a no-argument click callback to a function that takes an Offset and ignores it.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.functions.Function1

private data class UserInfoPageReadsRowItemClick(private val onClickItem: () -> Unit) :
    Function1<Offset, Unit> {
    override fun invoke(it: Offset) {
        onClickItem.invoke()
    }
}
