package co.torvalix.lib.common.v2.ui.activity.aq.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource

import unnamed.ColorTokens

// Content of the answer card's OK button row
val okButtonContent: @Composable RowScope.() -> Unit = {
    customTextFromResource(R.string.ui_ok, color = ColorTokens.surfaceColor(), maxLines = 1, fontSize = 17.sp)
}
