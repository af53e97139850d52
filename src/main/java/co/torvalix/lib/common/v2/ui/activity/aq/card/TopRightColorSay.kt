/*
 * Renders a small status badge for a card: nothing when mastery is 0, a mastered label with a
 * purple badge when mastery is 5, and otherwise a four-step progress view whose color is picked by
 * expiring. TopRightColorSayEnd wraps the same badge in a full-width, end-aligned box. Taps on
 * either call AppWebNavigator.openVocabGrade with the current context.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.words.BlueFourProgress
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.words.RedFourProgress
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.words.YellowFourProgress
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors
import unnamed.AppWebNavigator

/**
 * @param mastery  0 不显示; 5 显示已掌握标记; 其他显示进度
 * @param expiring  1 YELLOW, 2 RED, 其他 BLUE
 * @param canClick  是否可点击
 */
@Composable
fun TopRightColorSay(mastery:Int, expiring:Int, canClick:Boolean = true){
    val context = LocalContext.current
    // 0 不显示
    if (0 == mastery) return
    // With canClick false no click handler is attached, so a surrounding composable can own the
    // tap.
    val modifier = if (canClick) Modifier.noneIndicationClickable { AppWebNavigator.openVocabGrade(context) }
    else Modifier
    Box(modifier = modifier, contentAlignment = Alignment.TopStart){
        // Mastery 5 wins over expiring: mastery 5 with expiring 2 shows the mastered label, not
        // red progress.
        if (5 == mastery){
            Row(horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                customTextFromResource(textRes = R.string.dict_label_status_mastered, color = AppColors.textPrimary(), fontSize = 13.sp)
                SizeBox(4)
                Image(
                    painter = painterResource(id = R.mipmap.common_badge_l_purple), contentDescription = null, modifier = Modifier.size(15.dp))
            }
        } else if (1==expiring){
            YellowFourProgress(mastery)
        } else if (2==expiring){
            RedFourProgress(mastery)
        } else{
            // Any other expiring value, such as 0 or 3, falls through to blue.
            BlueFourProgress(mastery)
        }
    }
}

/**
 * @param mastery  同 TopRightColorSay
 * @param expiring 同 TopRightColorSay
 */
@Composable
fun TopRightColorSayEnd(mastery:Int, expiring: Int){
    val context = LocalContext.current
    // The whole padded row is the tap target, adding 15dp above and below the badge. With mastery
    // 0 the inner badge draws nothing, but this box still takes that space and stays clickable.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 15.dp)
        .noneIndicationClickable { AppWebNavigator.openVocabGrade(context) },
        contentAlignment = Alignment.CenterEnd){
        TopRightColorSay(mastery, expiring)
    }
}
