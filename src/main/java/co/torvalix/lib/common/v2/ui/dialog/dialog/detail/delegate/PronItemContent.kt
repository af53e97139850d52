/*
 * Composable list row that shows the pron toggle only when the dialog's action state exists and
 * does not hide it. Both its label and the action it builds follow the current show-pron flag.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogActionData
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel

/**
 * 发音
 */
internal class PronItemContent(
    private val viewModel: DialogViewModel,
    private val delegate: CreatorItemDelegate
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        /**
         * 监听动作
         */
        val actionLive = viewModel.actionLive;
        // Observed before any early return, so the row recomposes and appears once actionLive
        // emits data that allows it.
        val dialogCreatorActionData: LocalDialogActionData? by actionLive.observeAsState()

        // 当前消息动作
        if (dialogCreatorActionData == null || dialogCreatorActionData!!.hidePronActionFlag) {
            return
        }
        // 根据当前状态显示文案
        val showPronFlag = dialogCreatorActionData?.getShowPronFlag() == true
        delegate.DetailOperaItem(
            R.mipmap.common_phonetic_xs_grey,
            stringResource(if (showPronFlag) R.string.ui_phonetic else R.string.ui_turn_off),
            TogglePronAction(viewModel = viewModel, showFlag = showPronFlag)
        )
        // Reached only when the item is drawn, so a hidden row adds no SizeBox either.
        SizeBox(18)
    }
}
