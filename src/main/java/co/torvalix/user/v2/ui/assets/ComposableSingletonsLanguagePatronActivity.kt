/*
 * Holds composable lambdas for lazy list items: one shows LanguagePatronLabelContent and the other
 * a rank heading. Each lambda is a property of the object, so it is created once and reused
 * wherever it is referenced.
 */
package co.torvalix.user.v2.ui.assets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R
import unnamed.AppTheme

internal object ComposableSingletonsLanguagePatronActivity {

    val contentLambda: @Composable LazyItemScope.() -> Unit = {
        LanguagePatronLabelContent()
    }

    /**
     * Padding is set only on the start and top, so the heading sits 15 dp from the leading edge
     * with 30 dp above it and no extra space below.
     */
    val rankLabelLambda: @Composable LazyItemScope.() -> Unit = {
        customText(
            text = stringResource(id = R.string.donate_label_rank),
            textStyle = AppTheme.typography.titleLarge,
            modifier = Modifier.padding(
                start = 15.dp,
                top = 30.dp
            )
        )
    }
}
