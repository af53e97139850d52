/*
 * Shows a bottom sheet with a title, guide text, a primary action and a secondary action, drawn in
 * Compose inside a shared XML layout. onCreate sets the sheet style, then onCreateDialog builds
 * the dialog, inflates the layout as its content and hands the root to initView. initView wires
 * the close icon, hides the second icon and fills the Compose host. Each of the two text actions
 * runs its constructor callback first and then dismisses the sheet. The close icon only dismisses
 * and calls neither callback.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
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

class CaptainCanSetPriceBottomSheetDialog(
    val onBtnClick: () -> Unit,
    val onClickDismiss: () -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * The style has to be set here, before onCreateDialog runs, because the base class reads it
     * when it builds the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * The base class builds the styled dialog, and `also` returns that same dialog after its
     * content is replaced with the inflated layout.
     */
    override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog = super.onCreateDialog(savedInstanceState).also { dialog ->
        val root = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_dialog_what_close, null)

        dialog.setContentView(root)
        // initView searches only the inflated root passed in, so it does not depend on the
        // fragment's own view, which is not set up when the dialog is created.
        initView(root)
    }

    fun initView(view: View) {
        // The `!!` calls throw NullPointerException if the layout lacks any of these ids, so all
        // three must stay in the shared layout.
        view.findViewById<ImageView>(R.id.bsdIvClose)!!.setOnClickListener {
            dismiss()
        }
        // GONE removes the icon and also the space it took up, unlike INVISIBLE.
        view.findViewById<View>(R.id.bsdIvWhat)!!.visibility = View.GONE
        view.findViewById<ComposeView>(R.id.bsdCompose)!!.setContent {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 22.dp),
            ) {
                // The fixed Spacers set the vertical gaps: 26, 19, 45, 20 and 60 dp from top to
                // bottom.
                Spacer(modifier = Modifier.size(26.dp))
                // A maxLines of 20 lets long translations wrap instead of being cut off after a
                // line or two.
                customText(
                    text = stringResource(id = R.string.pop_guide_call_price_title),
                    color = ColorTokens.titleText(),
                    lineHeight = 30.sp,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    maxLines = 20,
                )
                Spacer(modifier = Modifier.size(19.dp))
                customText(
                    text = stringResource(id = R.string.pop_guide_call_price_guide),
                    color = ColorTokens.bodyText(),
                    textAlign = TextAlign.Center,
                    fontSize = 17.sp,
                    lineHeight = 30.sp,
                    maxLines = 20,
                )
                Spacer(modifier = Modifier.size(45.dp))
                // Modifier order matters here. clip comes before background, so the fill gets the
                // 9dp rounded corners. padding comes after background, so the 24/10dp padding sits
                // inside the colored area. The click handler is added last, so it covers the whole
                // padded full-width button.
                customTextFromResource(
                    textRes = R.string.pop_guide_call_price_btn_set,
                    color = ColorTokens.buttonText(),
                    textAlign = TextAlign.Center,
                    fontSize = 17.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(9.dp))
                        .background(ColorTokens.buttonBackground())
                        .padding(horizontal = 24.dp, vertical = 10.dp)
                        .noneIndicationClickable(
                            onClick = {
                                onBtnClick()
                                dismiss()
                            }
                        )
                )
                Spacer(modifier = Modifier.size(20.dp))
                // This click modifier has no fillMaxWidth, so only the text's own bounds respond
                // to taps.
                customText(
                    text = stringResource(id = R.string.pop_guide_call_price_btn_later),
                    color = ColorTokens.hintText(),
                    modifier = Modifier.noneIndicationClickable(
                        onClick = {
                            onClickDismiss()
                            dismiss()
                        }
                    ),
                    textAlign = TextAlign.Center,
                    fontSize = 15.sp,
                    lineHeight = 30.sp,
                    maxLines = 20,
                )
                Spacer(modifier = Modifier.size(60.dp))

            }
        }

    }

}
