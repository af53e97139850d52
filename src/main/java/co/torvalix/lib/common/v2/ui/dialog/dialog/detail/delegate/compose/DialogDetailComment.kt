/*
 * Draws a reaction summary inside a column: a header row with a bold label, an optional count and
 * a small right arrow, then a 15 gap, then an optional line that pairs a small avatar with a
 * title.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate.compose

import android.text.TextUtils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.message.compose.RoundUserAvatar
import unnamed.ColorTokens

/**
 * As a ColumnScope extension it must be called inside a Column, and it adds its rows and gap
 * straight into that column rather than wrapping them in its own container.
 */
@Composable
fun ColumnScope.DialogDetailComment(count: Int, creatorImageThumb: String, title: String) {
    // SpaceBetween pushes the label group to the start and the arrow to the far end of the full
    // width.
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically){
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {

            customTextFromResource(
                R.string.dialog_label_react,
                color = ColorTokens.textColor(),
                fontSize = 17.sp,
                fontWeight= FontWeight.Bold)
            // A count of zero or less shows no number, so count 0 shows only the label and count 5
            // shows the label, a 3 gap, then 5.
            if (count > 0) {
                SizeBox(3)
                // The 3dp top padding shifts the number slightly down within the vertically
                // centred row.
                customText(
                    text=count.toString(),
                    modifier=Modifier.padding(top = 3.dp),
                    color = ColorTokens.textColor(),
                    fontSize = 17.sp)
            }
        }
        // The null content description keeps this arrow out of accessibility announcements.
        Image(
            painter = painterResource(id = R.mipmap.common_arrow_right_l_grey),
            contentDescription = null,
            modifier = Modifier.size(width = 13.dp, height = 13.dp)
        )
    }
    SizeBox(15)
    // An empty title drops the whole second row, avatar included, but the 15 gap above is still
    // placed.
    if (title.isNotEmpty()){
        Row( verticalAlignment = Alignment.CenterVertically) {
            // Without a thumbnail the avatar is skipped, yet the 3 gap is still placed before the
            // title.
            if(!TextUtils.isEmpty(creatorImageThumb)){
                RoundUserAvatar(creatorImageThumb, size = 20.dp)
            }
            SizeBox(3)
            customText(
                text=title,
                color = ColorTokens.textColor(),
                fontSize = 15.sp
            )
        }
    }

}
