/*
 * Hosts any composable a caller passes in, inside a Material bottom sheet fragment. onCreate
 * applies the BottomSheetDialog style, and onCreateDialog inflates bottom_sheet_compose as the
 * dialog's content. initView then sets the content lambda into its bscCompose view with this
 * fragment as receiver, so the content can call dismiss() or use other fragment members.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

import co.torvalix.lib.common.v2.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ComposeBottomSheetDialog(val content: @Composable ComposeBottomSheetDialog.() -> Unit) :
    BottomSheetDialogFragment() {
    private val tag = "ShareUrlBottomSheetDialog"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置弹窗样式
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_compose, null)
        dialog.setContentView(view)
        initView(view)
        return dialog
    }

    private fun initView(view: View) {
        view.findViewById<ComposeView>(R.id.bscCompose)!!.setContent {
            this.content(this)
        }
    }
}
