/*
 * Four internal composable lambdas with a BoxScope receiver, each of which emits nothing, so a
 * slot left unfilled adds no UI.
 */
package co.torvalix.lib.common.v2.ui.material

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Empty default slot contents for the top bar.
internal val defaultNavigationIcon: @Composable BoxScope.() -> Unit = {}

internal val defaultActionIcon: @Composable BoxScope.() -> Unit = {}

internal val defaultMenu: @Composable BoxScope.() -> Unit = {}

internal val defaultTitle: @Composable BoxScope.() -> Unit = {}
