/*
 * Shows a bottom sheet with a description, a weekly count and a total count (each shown by
 * TorvalixDiamond), a close icon and a bottom button. onCreate sets the style, then onCreateDialog
 * inflates round_compose_layout, makes it the dialog's content and passes it to initView, which
 * fills the ComposeView with R.id.rcl_compose with the Compose layout. The close icon only
 * dismisses the sheet. The button calls onItemClick and then dismisses.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.FullButton
import co.torvalix.lib.common.v2.ui.common.TorvalixDiamond
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.descriptionColor
import unnamed.labelColor

/**
 * The two counts are read when the content is composed and passed unchanged to TorvalixDiamond,
 * and onItemClick is called only from the bottom button.
 */
class PartonBottomSheetDialog(
    val weeklyCount: Int,
    val totalCount: Int,
    val onItemClick: () -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits here.
        // onCreateDialog runs later and applies R.style.BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // The view is inflated with no parent because the dialog has no container yet.
        // setContentView on the next line attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.round_compose_layout, null)
        bottomSheetDialog.setContentView(view)
        // initView runs after setContentView, so the ComposeView is already inside the dialog when
        // its content is set.
        initView(view)
        return bottomSheetDialog
    }

    fun initView(view: View) {
        // If the layout has no view with this id, the !! throws a NullPointerException while the
        // dialog is being created.
        val roundComposeView = view.findViewById<ComposeView>(R.id.rcl_compose)!!

        roundComposeView.setContent {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // 左侧占位部分，占剩余宽度
                    Spacer(modifier = Modifier.weight(1f))

                    // 关闭按钮
                    Image(
                        painter = painterResource(id = R.mipmap.l10_icon_close_01),
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp)
                            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                            .noneIndicationClickable {
                                // The click modifier comes after size(50.dp) and the padding. So
                                // the painted icon and its tap area are both the inner 10 dp by 30
                                // dp box (50 − 20 − 20 wide, 50 − 20 tall).
                                dismiss() // 点击关闭 Dialog
                            }
                    )
                }
                Spacer(modifier = Modifier.height(17.dp))

                customTextFromResource(
                    R.string.pop_prize_desc,
                    Modifier.padding(horizontal = 50.dp),
                    descriptionColor,
                    999,
                    fontSize = 17.sp
                )

                Spacer(modifier = Modifier.height(26.dp))

                // SpaceBetween puts the label at the start and the diamond count at the end, each
                // 26 dp from the edge. The total row below uses the same layout.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 26.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    customTextFromResource(
                        textRes = R.string.pop_prize_label_weekly,
                        color = labelColor,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,

                        )
                    TorvalixDiamond(weeklyCount)

                }

                Spacer(modifier = Modifier.height(13.dp))

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 26.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    customTextFromResource(
                        textRes = R.string.pop_prize_label_total,
                        color = labelColor,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,

                        )

                    TorvalixDiamond(totalCount)

                }
                Spacer(modifier = Modifier.height(26.dp))

                FullButton(
                    text = R.string.pop_prize_btn_check,
                    radius = 9.dp,
                    verticalPadding = 13.dp,
                    horizontalPadding = 24.dp,
                    fontSize = 15.sp
                ) {
                    // The callback runs while the dialog is still showing, and dismiss is called
                    // only after it returns.
                    onItemClick()
                    dismiss()
                }
                // This 52 dp spacer is the bottom margin under the button, as part of the sheet's
                // content.
                Spacer(modifier = Modifier.height(52.dp))
            }
        }

    }


}
