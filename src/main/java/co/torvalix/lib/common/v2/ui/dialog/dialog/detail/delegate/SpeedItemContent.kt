/*
 * Renders the playback-speed row in the detail dialog's list. It shows the current speed from the
 * view model's action data. When tapped, it opens a bottom sheet whose picker reports the chosen
 * speed back through a SetPlaySpeedAction bound to the same view model.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.dialog.SpeedStyleDialogItem
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import unnamed.ColorTokens

/**
 * 倍速播放整行（Row）
clickable 弹出 SpeedStyleDialogItem，设置播放速度
 *
 *
 */
class SpeedItemContent(
    private val viewModel: DialogViewModel,
    private val context: Context,
){
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // Nothing is drawn until action data has been posted to actionLive.
        val actionData = viewModel.actionLive.observeAsState().value ?: return
        // Tapping opens the speed sheet seeded with the speed read at this composition; the cast
        // to BaseRootActivity throws for any other context.
        Row(modifier = Modifier
            .background(ColorTokens.itemBackground, RoundedCornerShape(7.dp))
            .padding(horizontal = 17.dp, vertical = 8.dp)
            .noneIndicationClickable {  BottomDialogUtils.showComposeBottomSheet(context as BaseRootActivity) {bottomSheetDialog ->
                SpeedStyleDialogItem(bottomSheetDialog,actionData.playSpeed, SetPlaySpeedAction(viewModel))
            } }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The label is the speed value followed by an x, so a speed of 1.5 reads 1.5x.
            customText("${actionData.playSpeed}x", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = ColorTokens.itemTextColor)
            SizeBox(11)
            customTextFromResource(R.string.ui_speed, fontSize = 15.sp, color = ColorTokens.itemTextColor,)
        }
        // Leaves an 18-unit gap below the row, the same spacing the font-size row uses.
        SizeBox(18)
    }
}
