/*
 * Adapts a per-item content type function into a lookup by index over items; the result may be
 * null.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

fun <T> ItemTypeLookup(contentType: (T) -> Any?, items: List<T>): (Int) -> Any? =
    { index: Int -> contentType(items[index]) }
