/*
 * Shared no-op click handler for places that need a callback but no behavior.
 */
package co.torvalix.user.v2.ui.info

/** 空点击回调，不执行任何操作 */
internal object UserFeedSceneEmptyClick : () -> Unit {
    override fun invoke() {}
}
