/*
 * Lazy-list item content that emits one 120 dp square Spacer, the same size as the early-stop
 * spacer lambda.
 */
package co.torvalix.lib.common.v2.ui.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ChooseCallApplyOptionsSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(120.dp))
}
