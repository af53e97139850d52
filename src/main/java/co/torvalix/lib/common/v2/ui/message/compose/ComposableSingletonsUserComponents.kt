/*
 * Holds four RowScope composable lambdas with empty bodies, so passing any of them as row content
 * draws nothing.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val rowScopeContentOne: @Composable() (RowScope.() -> Unit) = {

}

val rowScopeContentTwo: @Composable() (RowScope.() -> Unit) = {

}

val rowScopeContentThree: @Composable() (RowScope.() -> Unit) = {

}

val rowScopeContentFour: @Composable() (RowScope.() -> Unit) = {

}
