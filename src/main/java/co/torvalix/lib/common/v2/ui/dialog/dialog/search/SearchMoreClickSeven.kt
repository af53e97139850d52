/*
 * Builds a deferred click handler. When it runs, it creates a type 7 skip request with nextTrail
 * as defaultNextTrail, then hands it to onClickMoreSearch.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import co.torvalix.lib.common.v2.bean.dialog.SearchDialogListResponse
import co.torvalix.lib.common.v2.bean.dialog.SearchListSkipData

fun SearchMoreClickSeven(
    nextTrail: String,
    setData: SearchDialogListResponse,
    onClickMoreSearch: (SearchListSkipData) -> Unit,
): () -> Unit = {
    SearchListSkipData(
        searchType = 7,
        defaultNextTrail = nextTrail,
    ).apply {
        // setData.lang is read when the handler runs, not when it is built.
        searchLang = setData.lang
        onClickMoreSearch(this)
    }
}
