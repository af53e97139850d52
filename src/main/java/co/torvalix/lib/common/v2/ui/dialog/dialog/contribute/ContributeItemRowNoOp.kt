package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

/**
 * Empty default action for ContributeItemRow.
 */
object ContributeItemRowNoOp : () -> Unit {
    /**
     * A single shared instance; invoking it does nothing.
     */
    override fun invoke() { }
}
