/*
 * Holds composable lambdas that are built once, when the object is first initialized, and kept as
 * fields for reuse. One is a lazy-list item that draws a full-width spacer at least 50 dp tall.
 * The other three take no item scope and each draws ItemRightArrowBoxRestart.
 */
package co.torvalix.lib.common.v2.ui.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsAssetsMainFragmentKt {
  // (-909029047, false)->f:AssetsMainFragment.kt
  val `lambda-1`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
      -909029047, false, @Composable { _: LazyItemScope ->
    Spacer(Modifier.fillMaxWidth().heightIn(min = 50.dp))
    })


  // (-1039683880, false)->f:AssetsMainFragment.kt
  val `lambda-2`: Function2<Composer, Int, Any?> = composableLambdaInstance(-1039683880,
      false, @Composable {
    // This lambda and the next two have identical bodies, but each is registered under its own
    // key, so they remain separate instances.
    ItemRightArrowBoxRestart()
    })


  // (-1292144583, false)->f:AssetsMainFragment.kt
  val `lambda-3`: Function2<Composer, Int, Any?> = composableLambdaInstance(-1292144583,
      false, @Composable {
    ItemRightArrowBoxRestart()
    })


  // (-1710348231, false)->f:AssetsMainFragment.kt
  val `lambda-4`: Function2<Composer, Int, Any?> = composableLambdaInstance(-1710348231,
      false, @Composable {
    ItemRightArrowBoxRestart()
    })

}
