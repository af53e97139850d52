/*
 * Composes the action area of a dialog detail item. It shows one contribute operation item
 * followed by an 18-unit SizeBox spacer. A click is handled by OperaItemsItem7ReviseClick, built
 * with the context and view model. Observing the view model's detail LiveData makes this
 * composable recompose whenever the detail changes.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel

class CreatorItemDelegateOperaItems1_7(
    private val viewModel: DialogViewModel,
    private val delegate: CreatorItemDelegate,
    private val context: Context
) {
    
    @Composable
    operator fun invoke(thisItem: LazyItemScope) {
        // observeAsState yields null until the LiveData holds a value, which is why the next line
        // reads it with a safe call.
        val dialogDetail by viewModel.dialogDetailLiveData.observeAsState()
        val sentence = dialogDetail?.sentenceList
        
        // 贡献按钮
        delegate.DetailOperaItem(
            icon = R.mipmap.common_revise_xs_grey,
            title = stringResource(R.string.dialog_contribute_btn),
            onClick = OperaItemsItem7ReviseClick(context = context, viewModel)
        )
        
        SizeBox(18)
    }
}
