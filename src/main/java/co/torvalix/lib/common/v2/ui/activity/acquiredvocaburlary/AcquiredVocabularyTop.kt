/*
 * Draws the title bar of the acquired vocabulary screen as one full-width row on the title-bar
 * background. The row holds a back icon that finishes the hosting activity when tapped, then a
 * bold 22sp title taken from string resources.
 */
package co.torvalix.lib.common.v2.ui.activity.acquiredvocaburlary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors

@Composable
fun AcquiredVocabularyTop(activity: BaseRootActivity) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.titleBarBackground()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied before the click modifier and size after it. So only the inner 26dp
        // icon takes taps, and the 12dp margin around it does not.
        Image(
            painter = painterResource(id = R.mipmap.l10_icon_back_02),
            contentDescription = null,
            modifier = Modifier
                .padding(12.dp)
                .noneIndicationClickable(
                    onClick = {
                        activity.finish()
                    }
                )
                .size(26.dp)
        )

        // The left spacer gets 1 part of the leftover width and the right spacer gets 1.3 parts.
        // Because the right gap is wider, the title sits left of the midpoint between the icon and
        // the row's end.
        Spacer(modifier = Modifier.weight(1f))

        customTextFromResource(R.string.acquired_list_title, color = AppColors.titleTextColor(), fontWeight = FontWeight.Bold, fontSize = 22.sp, textAlign = TextAlign.Center)

        Spacer(modifier = Modifier.weight(1.3f))
    }
}
