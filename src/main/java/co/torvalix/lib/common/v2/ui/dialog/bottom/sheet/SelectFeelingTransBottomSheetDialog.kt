/*
 * Shows a bottom sheet where the user picks a feeling. Each UserFeelingStatus entry that
 * UserFeelingHelper maps to a bean becomes a right-aligned row with a pill-shaped title and a
 * round icon. The call order is fixed: onCreate sets a transparent style, then onCreateDialog
 * inflates a layout holding a ComposeView, then initView puts the Compose content into it. Tapping
 * a row dismisses the sheet and then hands that row's bean to the onChooseItem callback passed to
 * the constructor.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserFeelingBean
import co.torvalix.lib.common.v2.bean.common.UserFeelingStatus
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.UserFeelingHelper
import unnamed.cardBackground
import unnamed.sheetBackground
import unnamed.textColorPrimary

class SelectFeelingTransBottomSheetDialog(val onChooseItem: (UserFeelingBean) -> Unit) :
    BottomSheetDialogFragment() {

    /**
     * Draws one row, with the pill and the icon both aligned to the Box's end edge. The pill stops
     * 20dp short of that edge, so the 50dp icon overlaps the pill's last 30dp. That overlap falls
     * inside the pill's 38dp inner end padding, which keeps the text 8dp clear of the icon.
     */
    @Composable
    fun FeelingItems(
        it: UserFeelingBean,
        modifier: Modifier,
        onClickItem: () -> Unit
    ) {
        // The Box, the pill and the icon each take the same handler, so a tap anywhere on the row
        // runs onClickItem once.
        Box(
            modifier = modifier
                .noneIndicationClickable {
                    onClickItem.invoke()
                }, contentAlignment = Alignment.CenterEnd
        ) {
            // The shadow is set before the clip so it draws outside the rounded shape. The click
            // handler sits outside the inner padding, so the padded area of the pill also
            // responds.
            customTextFromResource(
                textRes = it.title,
                fontSize = 15.sp,
                color = textColorPrimary,
                modifier = Modifier
                    .padding(end = 20.dp)
                    .shadow(4.dp, RoundedCornerShape(50.dp))
                    .clip(RoundedCornerShape(50.dp))
                    .background(cardBackground)
                    .noneIndicationClickable(onClick = onClickItem)
                    .padding(
                        start = 15.dp,
                        end = 38.dp,
                        top = 7.dp,
                        bottom = 7.dp
                    )
            )
            // The background is set before the padding, so the coloured circle fills the full 50dp
            // and the 8dp padding shrinks the icon to 34dp inside it.
            Image(
                painter = painterResource(
                    id = it.iconBig
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .noneIndicationClickable(onClick = onClickItem)
                    .background(it.composeColor, CircleShape)
                    .padding(8.dp)
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the transparent
        // theme would not apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTransparent)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // No parent is passed, so the root's layout params are dropped; the InflateParams warning
        // is suppressed for this.
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_compose_layout, null
        )
        dialog.setContentView(view)
        // Runs after setContentView so the dialog owns the view before any Compose content is set.
        initView(view)
        return dialog
    }

    @Composable
    private fun SelectFeelingBottomSheet(onChooseItem: (UserFeelingBean) -> Unit) {
        // The dismiss handler comes after the padding, so it only covers the area inside the 38dp
        // end and 82dp bottom margins.
        Column(
            // Tapping outside the items dismisses the sheet.
            modifier = Modifier
                .fillMaxWidth()
                .background(sheetBackground)
                .padding(start = 0.dp, end = 38.dp, top = 0.dp, bottom = 82.dp)
                .noneIndicationClickable { dismiss() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            UserFeelingStatus.entries.forEach {
                // Statuses with no bean in the registry are skipped, so the sheet may show fewer
                // rows than there are entries. Rows follow the order of the entries.
                val bean = UserFeelingHelper.getBeanByStatus(it) ?: return@forEach
                FeelingItems(
                    bean, Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp, horizontal = 16.dp)
                ) {
                    // The sheet is dismissed before the callback runs, so the callback sees a
                    // closed sheet.
                    dismiss()
                    onChooseItem.invoke(bean)
                }
            }
        }
    }

    fun initView(view: View) {
        // The !! throws if dialog_compose_layout has no ComposeView with this id.
        view.findViewById<ComposeView>(R.id.dcl_compose)!!
            .setContent { SelectFeelingBottomSheet(onChooseItem) }
    }
}
