/*
 * Groups a call opponent's user info, an Int wish with optional message, history and nextTrail.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class UserCallOpponent(val user: UserInfoNetResponse, val wish: Int, val wishMsg: String?, val history: List<UserCallOpponentHistory>?, val nextTrail: String?)
