/*
 * Shows a tappable import card only while the view model's youtubeEnabled value is true, and reads
 * that value during composition. The card is a full-width rounded row with an icon and a bold
 * label grouped on its left and an arrow on its right. A tap runs ContributeMainSceneLoginClick,
 * built from the given Context.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeMainViewModel
import unnamed.ColorTokens

/**
 * Youtube 資源匯入畫面項目
 * */
@Composable
internal fun LazyItemScope.ContributeMainSceneYoutubeItem(
    dataModel: ContributeMainViewModel,
    context: Context
) {
    // When this is false, nothing is emitted, not even the 19-unit spacer, so the item takes up no
    // space.
    if (dataModel.youtubeEnabled.value) {
        SizeBox(19)
        // Clip and background use the same 17.dp shape so the fill's corners match the clip.
        // Because the clickable comes after the padding, it gets the inner bounds, so the click
        // region is the area inside the 22.dp padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(17.dp))
                .background(ColorTokens.importCardBackground(), RoundedCornerShape(17.dp))
                .padding(horizontal = 22.dp, vertical = 22.dp)
                .noneIndicationClickable(onClick = ContributeMainSceneLoginClick(context)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Grouping icon and label in their own row makes the outer SpaceBetween treat them as
            // one child, which pushes the group left and the arrow right.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                // With a null contentDescription, accessibility services skip this icon, which is
                // drawn at 34×27 dp.
                Image(
                    painterResource(id = R.mipmap.contri_youtube),
                    contentDescription = null,
                    modifier = Modifier.size(34.dp, 27.dp)
                )
                SizeBox(12)
                // Uses the same bold 19sp on 22sp styling as the leaderboard title, with its own
                // color token.
                customText(text = stringResource(id = R.string.contribute_label_import), color = ColorTokens.importLabelColor(), fontWeight = FontWeight.Bold, fontSize = 19.sp, lineHeight = 22.sp)
            }

            // This arrow is the outer row's last child, so SpaceBetween places it at the right
            // edge; its null contentDescription keeps it out of accessibility.
            Image(
                painterResource(id = R.mipmap.common_arrow_right_l_orange),
                contentDescription = null,
                modifier = Modifier.size(7.dp, 13.dp)
            )
        }
    }
}
