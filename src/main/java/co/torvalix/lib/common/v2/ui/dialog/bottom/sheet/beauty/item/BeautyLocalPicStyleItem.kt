/*
 * Renders one filter option as a 61dp thumbnail with its name underneath, and highlights both when
 * the view model's current filter index equals this item's index. Selection is never passed in; it
 * is read from the view model on each composition, so the caller only supplies the list position
 * and the filter data.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.bean.media.LocalVideoFilterData
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel
import unnamed.AppColors

@Composable
fun BeautyLocalPicStyleItem(
    viewModel: BeautyViewModel,
    data: LocalVideoFilterData,
    index: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // The item at index 3 is highlighted only while getFilterIndex() returns 3. Whether a
        // change of that index recomposes this item depends on how getFilterIndex reads its state.
        val isSelected = viewModel.getFilterIndex() == index
        // Clipping comes before the border so the image corners are cut to the same 7dp rounded
        // shape the border traces. Unselected items get a transparent border, since a 0dp width
        // still draws a hairline.
        Image(
            painter = painterResource(data.iconRId),
            contentDescription = null, modifier = Modifier
                .size(61.dp)
                .clip(RoundedCornerShape(7.dp))
                .border(
                    width = if (isSelected) 2.5.dp else 0.dp,
                    color = if (isSelected) AppColors.highlight else Color.Transparent,
                    shape = RoundedCornerShape(7.dp)
                )
        )
        SizeBox(8)
        // The caption takes the same selected colour as the thumbnail border, so the image and the
        // text switch together from the single isSelected value.
        customText(
            data.name, fontSize = 13.sp,
            textAlign = TextAlign.Center, color = if (isSelected) AppColors.highlight else AppColors.unselectedText
        )
    }
}
