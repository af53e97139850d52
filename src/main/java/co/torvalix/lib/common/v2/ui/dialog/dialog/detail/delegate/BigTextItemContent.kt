/*
 * Renders the font-size toggle row in the detail dialog's list. It reads the view model's live
 * data and keeps a local flag seeded from the current action data. On each tap it flips the flag
 * and writes the new value back through setBigText.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel

/**
 * “大字号显示”（DetailOperaItem 功能行）
点击切换 isBigText、setBigText

 *
 *
 */
class BigTextItemContent (
    private val viewModel: DialogViewModel,
    private val delegate: CreatorItemDelegate
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // Draws nothing until the detail data and its sentence list are both present.
        viewModel.dialogDetailLiveData.observeAsState().value?.sentenceList ?: return
        val actionData = viewModel.actionLive.observeAsState().value ?: return
        // Seeded only on first composition, so later actionLive updates do not reset the flag.
        val isBig = remember {
            mutableStateOf(actionData.isBigText())
        }
        delegate.DetailOperaItem(icon = R.mipmap.common_fontsize_xs_grey, title = if (isBig.value) stringResource(
            R.string.ui_normal) else stringResource(R.string.ui_small)){
            isBig.value = !isBig.value
            viewModel.setBigText(isBig.value)
        }

        SizeBox(18)
    }
}
