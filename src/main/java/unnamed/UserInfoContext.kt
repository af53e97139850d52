package unnamed

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/** The host of a user list (AtUserAdapter): which rows show a divider, and the tapped user. */
interface UserInfoContext {
    fun shouldShowDivider(position: Int): Boolean

    fun onUserClick(user: UserInfoNetResponse)
}
