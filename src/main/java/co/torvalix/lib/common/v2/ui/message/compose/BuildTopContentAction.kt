package co.torvalix.lib.common.v2.ui.message.compose

// No-op action for the top content.
internal object BuildTopContentAction : () -> Unit {
    /**
     * Being an object, every use shares this one instance.
     */
    override fun invoke() {}
}
