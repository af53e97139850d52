/*
 * Shows a prompt only while isVip is false: a badge image, a headline whose wording depends on the
 * view model's selected tab, and a tappable "more detail" label that calls clickMore.
 * AnimatedVisibility animates the column in and out, so when isVip changes the block collapses
 * instead of leaving blank space. The view model is only read here and is never updated.
 */
package co.torvalix.user.v2.ui.info.visitors

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import co.torvalix.user.v2.R
import unnamed.ColorTokens

/**
 * viewModel is read only for its selected tab, isVip controls visibility, and clickMore is the
 * only callback; it runs when the detail label is tapped.
 */
@Composable
fun VisitorsVipTips(
    viewModel: VisitorsViewModel,
    isVip: Boolean,
    clickMore: () -> Unit,
) {
    // Visible is the negation of isVip. During the exit animation the content stays composed until
    // it has finished shrinking away.
    AnimatedVisibility(visible = !isVip, modifier = Modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(9.dp))
            Image(
                painter = painterResource(id = R.mipmap.common_vip_l_yellow),
                contentDescription = null,
                modifier = Modifier.width(41.dp)
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Tab index 0 picks the visitors wording. Every other index, including any value above
            // 1, falls back to the visited wording.
            customTextFromResource(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 27.dp),
                textRes = if (viewModel.getSelectedTab() == 0) {
                    R.string.visitors_tab_visitors_label_vip
                } else {
                    R.string.visitors_tab_visited_label_vip
                },
                color = ColorTokens.textPrimary(),
                maxLines = 5,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(22.dp))

            // Modifier order sets the layout. The outer 27dp padding insets the card before clip
            // and background, so the rounded card is narrower than the row. The 11dp vertical
            // padding sits inside the background. The click modifier comes after that padding, so
            // it applies to the region inside it.
            customTextFromResource(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 27.dp)
                    .clip(shape = RoundedCornerShape(9.dp))
                    .background(color = ColorTokens.cardBackground())
                    .padding(horizontal = 0.dp, vertical = 11.dp)
                    .noneIndicationClickable { clickMore.invoke() },
                textRes = R.string.ui_more_detail,
                color = ColorTokens.accent(),
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
            )
            // The 51dp bottom gap is part of the animated column, so it disappears along with the
            // content.
            Spacer(modifier = Modifier.height(51.dp))
        }
    }
}
