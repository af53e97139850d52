/*
 * Wraps onClickSearch in a lambda that forwards the clicked tag text unchanged.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

fun SearchTagTextClick(onClickSearch: (String) -> Unit): (String) -> Unit = { searchText ->
    onClickSearch(searchText)
}
