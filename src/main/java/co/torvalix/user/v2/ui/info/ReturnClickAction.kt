/*
 * Adapts a UserInfoCallback into a no-argument function that calls onReturn.
 */
package co.torvalix.user.v2.ui.info

private class ReturnClickAction(
    private val action: UserInfoCallback
) : () -> Unit {
    override fun invoke() {
        action.onReturn()
    }
}
