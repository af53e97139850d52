/*
 * Defines a lambda that ignores its argument and always returns null.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

val NullItemKey = { _: Any? ->
    null
}
