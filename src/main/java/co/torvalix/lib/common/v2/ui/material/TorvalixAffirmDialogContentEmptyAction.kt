package co.torvalix.lib.common.v2.ui.material

/**
 * One shared no-op instance, for callers that must pass an action.
 */
internal object TorvalixAffirmDialogContentEmptyAction : () -> Unit {
    override fun invoke() {
        // No action to be taken here.
    }
}
