/*
 * Binds one user to the mention-click handler, so a zero-argument click callback can still report
 * which user was chosen.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

internal class InputAtUserItemClick(
    private val onClickUserItem: (UserInfoNetResponse) -> Unit,
    private val userData: UserInfoNetResponse
) : Function0<Unit> {
    override fun invoke() {
        onClickUserItem(userData)
    }
}
