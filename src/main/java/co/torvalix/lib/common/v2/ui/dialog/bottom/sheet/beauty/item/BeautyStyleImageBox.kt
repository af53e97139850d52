/*
 * Renders one style option as a 60dp rounded tile with a 30dp icon in the centre, an optional
 * small dot marking the default choice, and a caption below. Unlike the view-model-driven filter
 * item, selection arrives as the isSelect flag, so the caller decides which option is highlighted.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.item

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.AppColors

@Composable
fun BeautyStyleImageBox(
    isSelect: Boolean,
    name: String,
    @DrawableRes imgId: Int,
    modifier: Modifier = Modifier,
    isDefaultChoose: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // Passing the shape to background rounds the tile's fill without a clip, so only the fill
        // is shaped and any overflowing child would not be cut.
        Box(
            Modifier
                .size(60.dp)
                .background(
                    if (isSelect) AppColors.selectedBackground else AppColors.itemBackground, RoundedCornerShape(7.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // When selected, the icon's own square background matches the tile's selected fill and
            // blends in; when unselected it uses iconBackground, which can differ from the tile.
            Image(
                painter = painterResource(id = imgId),
                contentDescription = null, modifier = Modifier
                    .size(30.dp)
                    .background(if (isSelect) AppColors.selectedBackground else AppColors.iconBackground)
            )
            // The default dot is drawn whatever isSelect is, so an option can show as both default
            // and selected; the empty Surface itself is the 3dp circle, inset 13dp from the top
            // and 5dp from the end.
            if (isDefaultChoose) Surface(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 13.dp, end = 5.dp)
                    .size(3.dp), CircleShape, color = AppColors.highlight
            ) {}

        }
        SizeBox(8)
        customText(
            text = name,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            color = if (isSelect) AppColors.highlight else AppColors.unselectedText
        )
    }
}
