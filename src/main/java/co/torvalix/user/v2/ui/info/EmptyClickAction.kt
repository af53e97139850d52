/*
 * Adapts a UserInfoCallback into a no-argument function that calls showEmpty.
 */
package co.torvalix.user.v2.ui.info

private class EmptyClickAction(
    private val action: UserInfoCallback
) : () -> Unit {
    override fun invoke() {
        action.showEmpty()
    }
}
