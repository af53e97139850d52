/*
 * Shows a dialog fragment with a transparent bottom-sheet style whose content is a Compose tree
 * hosted in an inflated layout. The host activity, passed in at construction, supplies both the
 * view model factory and the activity that the view model attaches to. The caller's onShow runs
 * from the dialog's show listener, and myOnDismiss runs after the fragment's own dismiss handling.
 * The view model receives a composition-scoped coroutine scope before the progress, table and list
 * composables read it.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.BeautyListItem
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.BeautyTable
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.component.BeautyProgress
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel
import unnamed.ColorTokens

// 美化弹窗
class BeautyBottomSheetDialog(
    activity: BaseRootActivity,
    private val onShow: () -> Unit = {},
    private val myOnDismiss: () -> Unit = {},
) : DialogFragment() {
    // Kept as a property because initView, which runs outside the constructor, needs the activity.
    val rootActivity: BaseRootActivity = activity
    // Not a Hilt fragment: the view model (repository, application) comes from the host activity's Hilt factory.
    private val viewModel: BeautyViewModel by viewModels(factoryProducer = { rootActivity.defaultViewModelProviderFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the transparent
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTransparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout is inflated with a null parent, so the layout root's own layout params are
        // not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_compose_layout, null)
        dialog.setContentView(view)
        dialog.setOnShowListener {
            onShow()
        }
        initView(view)
        return dialog
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        myOnDismiss()
    }

    private fun initView(view: View) {
        // The !! throws if the inflated layout has no dcl_compose view.
        val dclCompose: ComposeView = view.findViewById(R.id.dcl_compose)!!
        dclCompose.setContent {
            // This runs on each recomposition, but rememberCoroutineScope returns the same scope
            // each time, and that scope is cancelled when the composition leaves.
            viewModel.attachScope(rememberCoroutineScope())
            viewModel.attachActivity(rootActivity)
            Column {
                BeautyProgress(viewModel)
                // The rounded sheet is drawn below the progress composable, with 50 dp of bottom
                // padding under the table and list.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
                        .background(ColorTokens.sheetBackground())
                        .padding(bottom = 50.dp)
                        .noneIndicationClickable {
                            // 防止点击事件穿透
                        })
                {
                    BeautyTable(viewModel)
                    BeautyListItem(viewModel)
                }
            }
        }
    }
}
