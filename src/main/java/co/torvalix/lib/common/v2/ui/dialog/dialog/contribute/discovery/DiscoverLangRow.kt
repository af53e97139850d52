/*
 * Shows a horizontally scrolling row of language chips for the discovery tab selected in the view
 * model. Both the list and its scroll state are picked by tabIndex, and each chip's colors follow
 * its isChecked flag. A tap rewrites the checked flags through replaceFirstMatch, then passes the
 * tapped entry and its position to checkLang on the view model.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel

import unnamed.onPrimaryColor
import unnamed.primaryColor
import unnamed.replaceFirstMatch
import unnamed.secondaryBackgroundColor

@Composable
fun DiscoverLangRow(viewModel: DiscoveryFragmentViewModel) {
    // Index 0 picks the call languages and 1 the contribute languages; every other value, such as
    // 2 or -1, falls through to the patron list.
    val list = when (viewModel.tabIndex) {
        0 -> viewModel.callLangs
        1 -> viewModel.contributeLangs
        else -> viewModel.patronLangs
    }
    // Uses the same mapping as the list, so the scroll state always belongs to the tab whose
    // languages are shown.
    val state = when (viewModel.tabIndex) {
        0 -> viewModel.callListState
        1 -> viewModel.contributeListState
        else -> viewModel.patronListState
    }
    LazyRow(
        modifier = Modifier
            .background(Color.White)
            .padding(start = 18.dp),
        state = state,
        contentPadding = PaddingValues(10.dp),
        content = {
            items(list.size) {
                val index = it
                // A checked chip gets a primary fill with onPrimary text, an unchecked one a
                // secondary fill with primary text, so the label stands out from its background.
                customText(
                    text = list[index].name,
                    modifier = Modifier
                        .background(
                            if (list[index].isChecked) primaryColor() else secondaryBackgroundColor(),
                            RoundedCornerShape(50.dp)
                        )
                        .padding(vertical = 5.dp, horizontal = 17.dp)
                        .noneIndicationClickable(
                            onClick = {
                                // Uncheck the current selection, then check the tapped language
                                list.replaceFirstMatch({ it.isChecked }) {
                                    it.copy(isChecked = false)
                                }
                                list.replaceFirstMatch({ it == list[index] }) {
                                    it.copy(isChecked = true)
                                }
                                viewModel.checkLang(list[index], index)
                            }
                        ),
                    color = if (list[index].isChecked) onPrimaryColor() else primaryColor(),
                    fontSize = 15.sp,
                )
                // Gaps go only between chips: three chips get two spacers, and the ends get just
                // the 10dp content padding.
                if (index != list.lastIndex) {
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }
        }
    )
}
