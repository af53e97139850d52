/*
 * Holds reusable composable lambdas as top-level values: two are RowScope slots that draw a
 * string-resource label, three build a TitleByYellow tip from string resources, and three are
 * LazyItemScope item bodies.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.components.TitleByYellow
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.ColorTokens

/**
 * Draws with customText at 15.sp, while dismissButtonContent uses material Text at 14.sp; both
 * take their color from ColorTokens.b1().
 */
val applyButtonContent: @Composable() (RowScope.() -> Unit) = {
    customText(text = stringResource(R.string.chat_group_btn_apply), color = ColorTokens.b1(), fontSize = 15.sp)
}

/**
 * Passes only textAll, so TitleByYellow must fall back to a default for textYellow.
 */
val newApplyGuideContent: @Composable() (() -> Unit) = {
    TitleByYellow(
        textAll = stringResource(R.string.mycrew_tip_new_apply_guide)
    )
}

val warningGuideContent: @Composable() (() -> Unit) = {
    TitleByYellow(
        textAll = stringResource(R.string.mycrew_tip_warning_guide),
        textYellow = stringResource(R.string.mycrew_tip_warning_label_gdheart)
    )
}

val noCrewGuideContent: @Composable() (() -> Unit) = {
    TitleByYellow(stringResource(R.string.mycrew_tip_nocrew_guide),
        textYellow = stringResource(R.string.mycrew_tip_nocrew_label_vip))
}

val dismissButtonContent: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.pop_crew_warning_dismiss_btn),
        color = ColorTokens.b1(),
        fontSize = 14.sp
    )
}

/**
 * Ignores the LazyItemScope receiver and only calls the shared composable.
 */
val lazyItemContent: @Composable() (LazyItemScope.() -> Unit) = {
    BuildNotApply()
}

val secondLazyItemContent: @Composable() (LazyItemScope.() -> Unit) = {

    BuildCrewFeedBackTips()
}

/**
 * Emits nothing, so the item takes up no content.
 */
val emptyItemContent: @Composable() (LazyItemScope.() -> Unit) = {
}
