/*
 * Singleton no-argument callback whose body is empty, so invoking it changes nothing.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object IsNeedToJumpFullAction : () -> Unit {
    override fun invoke() {
        // noop
    }
}
