/*
 * Composable list row for the translate item, drawn only when the item has at least one language
 * and the action state's showTransFlag is true. The label is the listener's selected language,
 * turned into a display name unless it matches the turn-off text, and a click goes to
 * TranslateAction.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.CreatorAndPatron
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogActionData
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel

/**
 * 翻译
 */
internal class TranslateItemContent(
    private val viewModel: DialogViewModel,
    private val item: CreatorAndPatron,
    private val delegate: CreatorItemDelegate,
    private val context: Context
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        /**
         * 监听动作
         */
        val actionLive = viewModel.actionLive;
        // Subscribed before the early returns, so later actionLive changes still recompose this
        // row.
        val dialogCreatorActionData: LocalDialogActionData? by actionLive.observeAsState()

        if (item.transLang.langList.size <= 0) {
            return
        }
        // 不需要显示
        if (dialogCreatorActionData?.showTransFlag != true) {
            // A null state or a false flag both hide the row.
            return
        }
        // 需要显示就显示
        val transStyle = delegate.listener?.selectedLang ?: ""
        val stringTurnOff = stringResource(R.string.ui_turn_off)
        // A selection equal to the ui_turn_off text is shown as it is; any other value goes
        // through DataAss.getStringLangName.
        delegate.DetailOperaItem(
            R.mipmap.common_translate_xs_grey,
            if (transStyle == stringTurnOff) transStyle else DataAss.getStringLangName(context, transStyle),
            TranslateAction(delegate = delegate, context = context, item = item)
        )
        SizeBox(18)
    }
}
