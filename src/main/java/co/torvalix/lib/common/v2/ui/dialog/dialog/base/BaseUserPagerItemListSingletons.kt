/*
 * Provides a parameterless composable that shows TorvalixEmptyList, styled to fill a user pager
 * page.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.ui.compose.TorvalixEmptyList
import unnamed.ColorTokens

internal object BaseUserPagerItemListSingletons {
  fun getUserPagerItem(): @Composable () -> Unit = {
    TorvalixEmptyList(Modifier.background(ColorTokens.pageBackground).fillMaxSize().padding(top = 20.dp))
  }
}
