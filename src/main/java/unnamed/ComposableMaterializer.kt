package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** Composable content placed inside a Box (top bars, floating layers): it can align itself with BoxScope. */
typealias ComposableMaterializer = @Composable BoxScope.() -> Unit
