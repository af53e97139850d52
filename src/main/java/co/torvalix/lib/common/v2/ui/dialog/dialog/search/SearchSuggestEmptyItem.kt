/*
 * Fills a lazy list item with a centred "no results" message. It shows only when there are no
 * response items and the suggest state is not true; otherwise the item is empty.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import unnamed.AppTheme

import unnamed.ColorTokens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.SearchResponseNetResponse
import co.torvalix.lib.common.v2.ui.material.customText

/**
 * Null and false are treated alike. For example, null with an empty list shows the message, while
 * true with an empty list, or false with one response, shows nothing.
 */
fun SearchSuggestEmptyItem(
    suggestState: State<Boolean?>,
    responseItems: List<SearchResponseNetResponse>,
): @Composable LazyItemScope.() -> Unit = {
    if (suggestState.value != true && responseItems.isEmpty()) {
        // Full width with 30dp top padding centres the text horizontally, below the item's top
        // edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The text comes from the search_result_none string resource, in hint colour and the
            // theme's small body style.
            customText(
                text = stringResource(R.string.search_result_none),
                color = ColorTokens.hintText,
                textStyle = AppTheme.typography.bodySmall,
            )
        }
    }
}
