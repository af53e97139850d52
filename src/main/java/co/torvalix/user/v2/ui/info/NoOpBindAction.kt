/*
 * Singleton no-argument function whose invocation does nothing and returns Unit.
 */
package co.torvalix.user.v2.ui.info

private object NoOpBindAction : () -> Unit {
    override fun invoke() = Unit
}
