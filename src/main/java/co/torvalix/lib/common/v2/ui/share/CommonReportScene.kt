/*
 * Provides a composable report entry: a tappable, centred text label on a rounded card-coloured
 * background, sized to the full width with horizontal margins.
 */
package co.torvalix.lib.common.v2.ui.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors
import unnamed.AppTheme

/**
 * Full-width rounded row showing [reportText]; tapping it calls [onClick].
 */
@Composable
fun ReportRow(reportText: String, onClick: () -> Unit, color: Color = AppColors.textPrimary()) {
    // run gives AppColors as the receiver, so cardBackground() inside resolves without a
    // qualifier.
    AppColors.run {
        // Margins are 15dp at the sides and 5dp above and below; heightIn sets only a 40dp
        // minimum, so long text can grow the row.
        Box(
            modifier = Modifier
                .padding(15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp)
                .fillMaxWidth()
                .heightIn(40.dp)
                .background(cardBackground(), RoundedCornerShape(20))
                .noneIndicationClickable { onClick.invoke() },
            contentAlignment = Alignment.Center
        ) {
            customText(text = reportText,
                textStyle = AppTheme.typography.bodyMedium,
                color = color
            )
        }
    }
}
