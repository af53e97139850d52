/*
 * Hosts a caller-given composable in a Material bottom sheet, as ComposeBottomSheetDialog does,
 * but inflates bottom_sheet_dialog_draw and wraps the content in a fixed container. onCreate
 * applies the BottomSheetDialog style, and onCreateDialog sets the inflated view as the dialog's
 * content. initView then composes the wrapper and content into its bsddCompose view.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DrawerComposeBottomSheetDialog(val content: @Composable DrawerComposeBottomSheetDialog.() -> Unit) :
    BottomSheetDialogFragment() {
    private val tag = "ShareUrlBottomSheetDialog"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置弹窗样式
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_draw, null)
        dialog.setContentView(view)
        initView(view)
        return dialog
    }

    private fun initView(view: View) {
        // The !! throws if the layout lacks a bsddCompose view.
        view.findViewById<ComposeView>(R.id.bsddCompose)!!.setContent {
            val context = LocalContext.current
            // The container is full width, with a white background and 15dp top padding, and it
            // centres each child horizontally. The content supplies everything inside it.
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.White).padding(top = 15.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label is needed because the bare receiver here would be the Column's scope.
                // With it, the fragment is the receiver, so the content can call the sheet's
                // members such as dismiss().
                this@DrawerComposeBottomSheetDialog.content()
            }

        }
    }
}
