/*
 * Wraps a plain lambda in a class-typed click action and calls it unchanged.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

internal class DetailOperaItemClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        onClick.invoke()
    }
}
