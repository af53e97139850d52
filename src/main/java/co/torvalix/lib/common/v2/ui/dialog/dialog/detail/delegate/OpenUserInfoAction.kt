/*
 * When invoked, opens the info page for the stored user through PageUtils.openFinalInfo, using the
 * user's hash.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

internal class OpenUserInfoAction(
    private val userInfo: UserInfoNetResponse
) : () -> Unit {
    override operator fun invoke() {
        PageUtils.openFinalInfo(userInfo.hash)
    }
}
