/*
 * Null or non-positive counts give empty text, and 3 gives " 3".
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

internal val StatusNumberText: (number: Int?) -> String = { number ->
    when {
        (number ?: 0) <= 0 -> ""
        else -> " $number"
    }
}
