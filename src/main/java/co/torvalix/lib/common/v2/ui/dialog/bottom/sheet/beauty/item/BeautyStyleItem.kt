/*
 * Draws one style preset tile: a 61dp rounded thumbnail loaded from a shared-file URL built from
 * the preset's thumbnail, a gap of 8, then the preset name centered below it. The tile treats
 * itself as selected when the view model's style index equals its own position, and that single
 * flag drives both the image border and the name color.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.item

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.bean.common.Preset
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel

import unnamed.AppColors
import unnamed.AppUrls

@Composable
fun BeautyStyleItem(viewModel: BeautyViewModel, data: Preset, index: Int) {
    Column(
        Modifier,
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        // Compares positions rather than presets, so with a style index of 2 only the tile passed
        // index 2 is highlighted.
        val isShow = viewModel.getStyleIndex() == index
        val avatar = AppUrls.getSharedFileUrl(data.imgThumb)
        TorvalixNetImage(
            avatar,
            Modifier
                .size(61.dp)
                .clip(RoundedCornerShape(7.dp))
                .let {
                    if (isShow) {
                        it.border(2.5.dp, AppColors.selectedColor(), RoundedCornerShape(7.dp))
                    } else it
                }
        )
        SizeBox(8)
        // The name color mirrors the border, so the image and the label always switch state
        // together.
        customText(
            text = data.name,
            color = if (isShow) AppColors.selectedColor() else AppColors.unselectedTextColor(),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }
}
