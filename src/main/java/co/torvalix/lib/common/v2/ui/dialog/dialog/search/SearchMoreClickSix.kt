package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import co.torvalix.lib.common.v2.bean.dialog.SearchListSkipData

/**
 * Builds a type 6 skip request with nextTrail as defaultNextTrail, only when the lambda runs.
 */
fun SearchMoreClickSix(
    nextTrail: String,
    onClickMoreSearch: (SearchListSkipData) -> Unit,
): () -> Unit = {
    SearchListSkipData(
        searchType = 6,
        defaultNextTrail = nextTrail,
    ).apply {
        onClickMoreSearch(this)
    }
}
