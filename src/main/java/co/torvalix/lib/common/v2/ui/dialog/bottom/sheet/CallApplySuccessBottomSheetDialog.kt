/*
 * Shows a bottom sheet that confirms a successful apply. It inflates an XML layout whose Compose
 * slot draws an icon, a title that carries the order count, a description and one action button.
 * onCreate sets the sheet style. onCreateDialog then inflates the layout, makes it the dialog
 * content and hands it to initView. initView wires the close icon, hides the other icon and fills
 * the ComposeView. The button runs the caller's callback and then closes the sheet.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ColorTokens

/**
 * orderCount is only read into the title text; onBtnClick is only invoked from the button, never
 * from the close icon.
 */
class CallApplySuccessBottomSheetDialog(val orderCount: Int, val onBtnClick: () -> Unit) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, so that the
        // dialog is created with this theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //设置自定义UI在这里
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_what_close, null)
        // The inflated view replaces the dialog's default content, so every view lookup in
        // initView is made against this layout.
        dialog.setContentView(dialogView)
        initView(dialogView)
        return dialog
    }

    fun initView(view: View){
        // Each lookup uses !!, so a layout without one of these ids throws a NullPointerException
        // when the dialog is created.
        view.findViewById<ImageView>(R.id.bsdIvClose)!!.setOnClickListener { dismiss() }
        // The second icon in the shared layout is removed from layout entirely here, not just made
        // invisible.
        view.findViewById<ImageView>(R.id.bsdIvWhat)!!.visibility = View.GONE
        view.findViewById<ComposeView>(R.id.bsdCompose)!!.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 50.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(22.dp))
                Image(painter = painterResource(id = R.mipmap.check_circle_xl_green), contentDescription = null, modifier = Modifier.size(98.dp))
                Spacer(modifier = Modifier.size(25.dp))
                // The order count fills the placeholder in the title format string, for example
                // orderCount 3 puts 3 into that slot. The string resource therefore needs a
                // placeholder that accepts an Int.
                customText(
                    text = String.format(stringResource(id = R.string.pop_call_order_success_title), orderCount),
                    color = ColorTokens.textColor(),
                    lineHeight = 30.sp,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(22.dp))
                customText(
                    text = stringResource(id = R.string.pop_call_order_success_desc),
                    color = ColorTokens.textColor(),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(22.dp))
                customTextFromResource(
                    textRes = R.string.pop_call_order_success_btn,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(9.dp))
                        .background(ColorTokens.buttonBackground())
                        .padding(horizontal = 24.dp, vertical = 10.dp)
                        .noneIndicationClickable {
                            // The callback runs before dismiss, so the caller reacts while the
                            // fragment is still shown.
                            onBtnClick()
                            dismiss()
                        },
                    color = ColorTokens.buttonText(),
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                )
                // The tall trailing spacer leaves empty room below the button at the bottom of the
                // sheet.
                Spacer(modifier = Modifier.size(100.dp))
            }
        }
    }
}
