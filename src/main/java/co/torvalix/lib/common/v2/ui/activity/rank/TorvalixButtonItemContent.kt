package co.torvalix.lib.common.v2.ui.activity.rank

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.AppColors

/** The label of the supporters page's bottom button, which opens the present sheet for the user. */
@Composable
fun RowScope.TorvalixButtonItemContent() {
    customTextFromResource(
        textRes = R.string.mypage_present_btn,
        color = AppColors.textColor(),
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
