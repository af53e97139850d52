/*
 * Adapts a per-item key function into a lookup by index over items; an index outside items throws.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

fun <T> ItemKeyLookup(key: (T) -> Any, items: List<T>): (Int) -> Any =
    { index: Int -> key(items[index]) }
