/*
 * Draws one tappable dictionary row for a related word: the word in bold, its description cut to
 * one line, and a small right arrow at the end. Tapping anywhere on the row passes the entry's
 * dict to the view model's getDict.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.words

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import co.torvalix.lib.common.v2.bean.dialog.WordsRelatedList
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.WordsViewModel
import unnamed.AppColors

/**
 * 词典 - 相关词
 */
@Composable
fun WordsRelated(related: WordsRelatedList, viewModel: WordsViewModel) {
    // SpaceBetween puts the text group at the start and the arrow at the far end of the full-width
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 23.dp, vertical = 3.dp)
            .noneIndicationClickable {
                // The click modifier sits on the outer Row, so the whole padded row is the tap
                // target, not just the text.
                viewModel.getDict(related.dict, false)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the text group all width left after the arrow, so a long description is
        // cut off instead of pushing the arrow out.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            customText(text = related.word, color = AppColors.primaryText, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            SizeBox(5)
            // A null descr shows as empty text, and maxLines = 1 keeps every row one line high.
            customText(
                text = related.descr ?: "", color = AppColors.secondaryText, fontSize = 15.sp, maxLines = 1
            )
        }
        // The arrow is decorative, so contentDescription is null and accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.mipmap.common_arrow_xs_right_grey_light_2),
            contentDescription = null,
            modifier = Modifier.size(5.dp, 10.dp)
        )
    }
}
