/*
 * Draws one acquired word as a clickable list item. The top row puts the word on the left and, on
 * the right, an indicator built from the word's mastery and expiring values followed by an arrow
 * image. A single line with the definition sits below. Every tap anywhere on the item ends in the
 * same onItemClick callback, whether the outer column or the inner row handles it.
 */
package co.torvalix.lib.common.v2.ui.activity.acquiredvocaburlary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import co.torvalix.lib.common.v2.bean.dialog.WordAcquired
import co.torvalix.lib.common.v2.ui.activity.aq.card.TopRightColorSay
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors

@Composable
fun AcquiredVocabularyItem(
    data: WordAcquired,
    onItemClick: () -> Unit
) {
    // The clickable modifier comes before padding, so taps on the 14dp and 9dp padding also reach
    // onItemClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.itemBackground)
            .noneIndicationClickable {
                onItemClick()
            }
            .padding(horizontal = 14.dp, vertical = 9.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner row has its own clickable handler, so taps on the word line are handled here
        // and not by the outer column. The result is the same single onItemClick call.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.itemBackground)
                .noneIndicationClickable {
                    onItemClick()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Long words are cut to one line, and SpaceBetween pushes the indicator group to the
            // right edge.
            customText(
                text = data.word,
                color = AppColors.primaryText,
                maxLines = 1,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TopRightColorSay(
                    data.mastery,
                    data.expiring,
                    false
                )
                // The arrow has a null contentDescription, so accessibility services treat it as
                // decoration. It is a fixed 5x10dp image set 11dp after the indicator.
                Image(
                    painter = painterResource(id = R.mipmap.vocab_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 11.dp)
                        .size(
                            width = 5.dp,
                            height = 10.dp
                        )
                )
            }
        }
        SizeBox(3)
        // A null def is shown as an empty string, so the item still draws when there is no
        // definition.
        customText(
            text = data.def ?: "",
            color = AppColors.secondaryText,
            maxLines = 1,
            fontSize = 13.sp
        )
    }
}
