/*
 * Singleton callback that accepts a UserDetailInfoResponse and does nothing with it.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import co.torvalix.lib.common.v2.bean.common.UserDetailInfoResponse

object RefreshDataSecondCallback : (UserDetailInfoResponse) -> Unit {

    override fun invoke(it: UserDetailInfoResponse) {

    }
}
