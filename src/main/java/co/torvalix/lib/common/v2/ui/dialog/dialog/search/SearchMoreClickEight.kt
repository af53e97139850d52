package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import co.torvalix.lib.common.v2.bean.dialog.SearchListSkipData

/**
 * Builds a type 8 skip request with nextTrail as defaultNextTrail, only when the lambda runs.
 */
fun SearchMoreClickEight(
    nextTrail: String,
    onClickMoreSearch: (SearchListSkipData) -> Unit,
): () -> Unit = {
    SearchListSkipData(
        searchType = 8,
        defaultNextTrail = nextTrail,
    ).apply {
        onClickMoreSearch(this)
    }
}
