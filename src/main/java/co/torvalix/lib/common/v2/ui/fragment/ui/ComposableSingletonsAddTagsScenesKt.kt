package co.torvalix.lib.common.v2.ui.fragment.ui

import androidx.compose.runtime.Composable
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.ColorTokens

/**
 * 标签输入框的占位文字
 */
internal val tagsPlaceholder: @Composable () -> Unit = {
    customTextFromResource(
        textRes = R.string.create_setting_tags_placeholder,
        color = ColorTokens.secondaryText()
    )
}
