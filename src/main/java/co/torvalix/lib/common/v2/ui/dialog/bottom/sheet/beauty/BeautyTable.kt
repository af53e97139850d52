/*
 * Draws a scrollable tab row with one tab per view model tab entry, each labelled from a string
 * resource. Every tab compares its index with getSelectedTab to choose its text colour, and a
 * click passes that index to updateTableIndex. The indicator and divider are empty lambdas, so
 * text colour alone marks which tab is selected.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel
import unnamed.ColorTokens

@Composable
fun BeautyTable(viewModel : BeautyViewModel) {
    ScrollableTabRow(
        selectedTabIndex =  viewModel.getSelectedTab() ,
        backgroundColor  = ColorTokens.tabRowBackground(),
        contentColor = ColorTokens.tabRowContent(),
        edgePadding = 14.dp,
        // no indicator and no divider are drawn
        indicator = { tabPositions -> },
        divider = {}
    ) {
        // The index here is the same position the pager uses, so the tab order from getTabs has to
        // follow the page order of style, beauty and filter.
        viewModel.getTabs().forEachIndexed { index, text ->
            Tab(
                selected =  viewModel.getSelectedTab()  == index,
                onClick = {
                    viewModel.updateTableIndex(index)
                },
                text = {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The tab entry is passed as a resource id, not as literal text; the
                        // selected tab uses primary text colour and the others secondary.
                        customTextFromResource(
                            textRes = text,
                            color = if ( viewModel.getSelectedTab()  == index) ColorTokens.primaryText() else ColorTokens.secondaryText(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )

                        //add spacer between text
                        if(index==0) {
                            // Only the first tab gets this 2 by 15 dp bar, set 14 dp after its
                            // label, so with three tabs a single divider separates the first tab
                            // from the rest.
                            Spacer(
                                modifier = Modifier.padding(start = 14.dp).size(2.dp,15.dp)
                                    .background(ColorTokens.secondaryText())
                            )

                        }
                    }
                },
                selectedContentColor = ColorTokens.primaryText(),
                unselectedContentColor = ColorTokens.secondaryText()
            )
        }
    }


}
