/*
 * Lays out an onboarding header: a large title read from a string resource and, when one is given,
 * a styled description beneath it. Both sit left-aligned in a full-width column inset 30dp on each
 * side. The caller passes the title as a resource id and the description as an already built
 * AnnotatedString.
 */
package co.torvalix.user.v2.ui.welcome.boarding

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import unnamed.AppColors

/**
 * 标题和描述
 */
@Composable
fun OnBoardingTopTitleAndDesc(@StringRes title: Int, desc: AnnotatedString?, modifier: Modifier = Modifier) {
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // maxLines is set far above any realistic count, so the 38sp title wraps rather than being
        // cut off.
        customText(stringResource(title), color = AppColors.titleTextColor(),
            maxLines = 99999,
            fontSize = 38.sp, lineHeight = 45.sp, fontWeight = FontWeight.SemiBold)

        // A null desc drops both the 20dp spacer and the description, so the title stands alone
        // with no trailing gap.
        if (desc != null) {
            Spacer(Modifier.size(20.dp))
            customTextWithInlineContent(desc, maxLines = 999, fontSize = 17.sp,
                color = AppColors.descriptionTextColor())
        }
    }
}
