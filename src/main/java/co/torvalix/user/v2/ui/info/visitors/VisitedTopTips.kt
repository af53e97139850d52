/*
 * Picks the tip text shown above the visitor lists from the view model's selected tab. Index 0
 * gets the visitors description, index 1 the visited description, and any other index renders
 * nothing.
 */
package co.torvalix.user.v2.ui.info.visitors

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import co.torvalix.user.v2.R

import unnamed.AppColors

@Composable
fun IVisitedTopTips(
    viewModel: VisitorsViewModel,
) {
    when (viewModel.getSelectedTab()) {
        // Both branches share the same styling: full width, 16 dp side padding, 14/6 dp top/bottom
        // padding, 13 sp and the secondary text colour. A layout change in one branch has to be
        // repeated in the other.
        0 -> customTextFromResource(
            R.string.visitors_tab_visitors_disc,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 14.dp, bottom = 6.dp),
            fontSize = 13.sp,
            color = AppColors.textSecondary(),
        )

        1 -> customTextFromResource(
            R.string.visitors_tab_visited_disc,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 14.dp, bottom = 6.dp),
            fontSize = 13.sp,

            color = AppColors.textSecondary(),
        )

        else -> {}
    }
}
