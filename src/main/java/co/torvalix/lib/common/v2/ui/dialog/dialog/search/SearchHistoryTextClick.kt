/*
 * Wraps onClickSearch in a lambda that forwards the clicked history text unchanged.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

fun SearchHistoryTextClick(onClickSearch: (String) -> Unit): (String) -> Unit = { searchText ->
    onClickSearch(searchText)
}
