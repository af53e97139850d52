/*
 * Supplies composable lambdas for a discover pager: one shows TorvalixEmptyListFull with the
 * Modifier it receives, and the others emit nothing.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.base

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import co.torvalix.lib.common.v2.ui.compose.TorvalixEmptyListFull

internal object BaseDiscoverPagerItemListSingletons {
  fun getModifierItem(): @Composable (Modifier) -> Unit = {
    TorvalixEmptyListFull(it)
  }

  /**
   * Emits no content in its lazy item, and the three getters below behave the same way.
   */
  fun getLazyItemOne(): @Composable LazyItemScope.() -> Unit = {
  }

  fun getLazyItemTwo(): @Composable LazyItemScope.() -> Unit = {
  }

  fun getLazyItemThree(): @Composable LazyItemScope.() -> Unit = {
  }

  fun getLazyItemFour(): @Composable LazyItemScope.() -> Unit = {
  }
}
