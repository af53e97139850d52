/*
 * Shows a right-aligned vertical stack of counts, with a diamond count and its icon shown only
 * when positive, above a heart count that is always shown, even at zero.
 */
package co.torvalix.lib.common.ui.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R

import unnamed.AppColors

@Composable
fun DiamondsOrHeard(
    diamonds: Int,
    hearts: Int,
) {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.End) {
        // A zero or negative diamond count skips this row entirely, so the heart count sits alone,
        // centred in the column.
        if (diamonds > 0) {
            RankingUserIconNumberBox(
                R.drawable.l10_icon_diamond_00,
                Modifier.size(13.dp),
                diamonds,
                AppColors.diamondTextColor(),
                true
            )
        }
        // The heart icon keeps the same 13 dp box as the diamond icon, with 2 dp of bottom padding
        // inside it.
        RankingUserIconNumberBox(
            R.drawable.l10_icon_liked_10,
            Modifier
                .size(13.dp)
                .padding(bottom = 2.dp),
            hearts
        )
    }
}
