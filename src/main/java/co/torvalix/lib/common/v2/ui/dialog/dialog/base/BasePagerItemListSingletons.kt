/*
 * Hands out a composable lambda that draws TorvalixEmptyListFull with whatever Modifier the caller
 * passes in.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import co.torvalix.lib.common.v2.ui.compose.TorvalixEmptyListFull

internal object BasePagerItemListSingletons {
  fun getPagerModifierItem(): @Composable (Modifier) -> Unit = {
    TorvalixEmptyListFull(it)
  }
}
