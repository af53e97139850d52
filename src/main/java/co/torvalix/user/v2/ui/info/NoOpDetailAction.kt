/*
 * A shared function object that ignores each call and returns Unit.
 */
package co.torvalix.user.v2.ui.info

private object NoOpDetailAction : () -> Unit {
    override fun invoke() = Unit
}
