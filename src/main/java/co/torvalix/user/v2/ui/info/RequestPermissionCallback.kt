/*
 * Deferred action that asks the fragment for media permissions when coverRequestFlag is true,
 * otherwise for location permissions, passing resultFlag through unchanged.
 */
package co.torvalix.user.v2.ui.info

class RequestPermissionCallback(
    private val coverRequestFlag: Boolean,
    private val fragment: BaseUserInfoFragment,
    private val resultFlag: Boolean
) : () -> Unit {
    override fun invoke() {
        if (coverRequestFlag) {
            fragment.requestMediaPermissions(resultFlag)
        } else {
            fragment.requestLocationPermissions(resultFlag)
        }
    }
}
