/*
 * Carries a dialog's creator as a constructor value, plus two optional lists of users held as body
 * fields.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.SimplePatronsUserNetResponse
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class LocalDialogDetailInfoData(
    var createUser: UserInfoNetResponse? = null,
) {
    /**
     * These are body properties, so equals, hashCode and copy ignore both lists and compare only
     * createUser.
     */
    var patronUserList: ArrayList<SimplePatronsUserNetResponse>? = null
    var likesUserList: ArrayList<SimpleUserNetResponse>? = null
}
